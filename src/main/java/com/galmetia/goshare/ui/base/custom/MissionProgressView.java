package com.galmetia.goshare.ui.base.custom;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.galmetia.goshare.R;


import java.text.DecimalFormat;


/**
 * Circular progress ring with a centered "progress / max" label, an optional line of text above it
 * and an optional centered bitmap.
 */
public class MissionProgressView extends View {

    // Members
    public final RectF finishedOval = new RectF();
    public final RectF unfinishedOval = new RectF();
    public Paint finishedPaint;
    public Paint unfinishedPaint;
    public Paint innerBackgroundPaint;
    public TextPaint textPaint;

    public int finishedStrokeColor;
    public int unfinishedStrokeColor;
    public float finishedStrokeWidth;
    public float unfinishedStrokeWidth;
    public int max;
    public float progress;
    public final float textSizeSpan;
    public final String separator;

    public boolean showText;
    public float textSize;
    public int textColor;
    public String prefixText = "";
    public String suffixText = "%";
    public String text;
    public int startingDegree; // the progress bar will start at startingDegree
    public int innerBackgroundColor;

    public TextPaint innerTopTextPaint;
    public float innerTopTextSize;
    public int innerTopTextColor;
    public String innerTopText;

    public final int defaultSize;
    public SpannableString styledText;
    public final Typeface typeface;
    public int attributeResourceId = 0;

    public final DecimalFormat decimalFormat;

    public MissionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0); // set default style to be zero
        decimalFormat = new DecimalFormat("#.#");
        separator = " / ";
        text = null;
        final int PItextColor = Color.rgb(66, 145, 241); // rgb(66, 145, 241);
        final int medGray = Color.rgb(204, 204, 204); // rgb(204, 204, 204);
        final int defaultFinishedColor = Color.rgb(66, 145, 241); // rgb(66, 145, 241);
        final int PIinnerTopTextColor = Color.rgb(66, 145, 241); // rgb(66, 145, 241);
        final float defaultTextSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        // Rounded to the nearest pixel: at density 2.75, 275.5 becomes 275. Used by onMeasure when
        // the parent gives no exact size.
        defaultSize = (int) (100 * getResources().getDisplayMetrics().density + 0.5f); // convert 100dp to a pixel value
        final float default_stroke_width = 10 * getResources().getDisplayMetrics().density + 0.5f; // convert 10dp to a pixel value
        final float defaultInnerTopTextSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        typeface = ResourcesCompat.getFont(context, R.font.flama_book);
        textSizeSpan = 24 * getResources().getDisplayMetrics().scaledDensity;
        // obtain styled attributes
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MissionProgressView, 0, 0);
        // load Property

        // Stroke colors
        finishedStrokeColor = attributes.getColor(2, defaultFinishedColor);
        // Indexes are positions in R.styleable.MissionProgressView and must follow that array's
        // order. setMax must run before setProgress, which reads max for wrapping and the label.
        unfinishedStrokeColor = attributes.getColor(16, medGray);
        // Show text enabled?
        showText = attributes.getBoolean(11, true);

        // Inner background Image resource
        attributeResourceId = attributes.getResourceId(4, 0);
        // max
        setMax(attributes.getInt(8, 100));
        // progress
        setProgress(attributes.getFloat(10, 0));
        // Stroke width
        finishedStrokeWidth = attributes.getDimension(3, default_stroke_width);
        unfinishedStrokeWidth = attributes.getDimension(17, default_stroke_width);
        // Load text attributes, so they are ready if text is shown later
        {
            // prefix Text
            if (attributes.getString(9) != null)
                prefixText = attributes.getString(9);
            // suffix Text
            if (attributes.getString(12) != null)
                suffixText = attributes.getString(12);
            // Text text
            if (attributes.getString(13) != null)
                text = attributes.getString(13);
            // Text color
            textColor = attributes.getColor(14, PItextColor);
            // Text size
            textSize = attributes.getDimension(15, defaultTextSize);
            // InnerTopText size
            innerTopTextSize = attributes.getDimension(7, defaultInnerTopTextSize);
            // InnerTopText color
            innerTopTextColor = attributes.getColor(6, PIinnerTopTextColor);
            // InnerTopText
            innerTopText = attributes.getString(5);
        }
        // Starting degree (where should progress bar begin)
        startingDegree = attributes.getInt(1, 90);
        // InnerBackground color
        innerBackgroundColor = attributes.getColor(0, Color.TRANSPARENT);
        attributes.recycle();

        // setMax and setProgress above already called invalidate(), and so initPaints(), before
        // the text colors and sizes were read. This final call rebuilds the paints with the loaded
        // values.
        initPaints();
    }

    private float getProgressAngle() {
        // Fraction of a full turn: progress 25 with max 100 gives 90 degrees.
        return getProgress() / (float) max * 360f;
    }

    /**
     * Text paints are created only while showText is true. onDraw reads them only under the same
     * flag.
     */
    public final void initPaints() {
        if (showText) {
            // text of progress
            textPaint = new TextPaint();
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setTypeface(typeface);
            // InnerTopText
            innerTopTextPaint = new TextPaint();
            innerTopTextPaint.setColor(innerTopTextColor);
            innerTopTextPaint.setTextSize(innerTopTextSize);
            innerTopTextPaint.setAntiAlias(true);
            innerTopTextPaint.setTypeface(typeface);
        }
        // finished paint
        finishedPaint = new Paint();
        finishedPaint.setColor(finishedStrokeColor);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setAntiAlias(true);
        finishedPaint.setStrokeWidth(finishedStrokeWidth);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        // unfinished paint
        unfinishedPaint = new Paint();
        unfinishedPaint.setColor(unfinishedStrokeColor);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setAntiAlias(true);
        unfinishedPaint.setStrokeWidth(unfinishedStrokeWidth);
        unfinishedPaint.setStrokeCap(Paint.Cap.ROUND);
        // inner background
        innerBackgroundPaint = new Paint();
        innerBackgroundPaint.setColor(innerBackgroundColor);
        innerBackgroundPaint.setAntiAlias(true);
    }

    public int getAttributeResourceId() {
        return attributeResourceId;
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public float getFinishedStrokeWidth() {
        return finishedStrokeWidth;
    }

    public int getInnerBackgroundColor() {
        return innerBackgroundColor;
    }

    public String getInnerTopText() {
        return innerTopText;
    }

    public int getInnerTopTextColor() {
        return innerTopTextColor;
    }

    public float getInnerTopTextSize() {
        return innerTopTextSize;
    }

    public int getMax() {
        return max;
    }

    public String getPrefixText() {
        return prefixText;
    }

    public float getProgress() {
        return progress;
    }

    public int getStartingDegree() {
        return startingDegree;
    }

    public String getSuffixText() {
        return suffixText;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    public float getUnfinishedStrokeWidth() {
        return unfinishedStrokeWidth;
    }

    @Override
    public final void invalidate() {
        // Every setter that invalidates reallocates all paints, so color, size and width changes
        // take effect on the next draw.
        initPaints();
        super.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both ovals are inset by the wider stroke on every side, so neither stroke is clipped at
        // the view edge.
        float allStrokeWidth = Math.max(finishedStrokeWidth, unfinishedStrokeWidth);
        float progressStrokeWidth = allStrokeWidth;
        finishedOval.set(progressStrokeWidth, progressStrokeWidth, getWidth()
                - progressStrokeWidth, getHeight() - progressStrokeWidth);
        unfinishedOval.set(progressStrokeWidth, progressStrokeWidth, getWidth()
                - progressStrokeWidth, getHeight() - progressStrokeWidth);
        float inEdgeLeft = getWidth() - Math.min(finishedStrokeWidth, unfinishedStrokeWidth);
        // Example: width 200 with strokes 10 and 6 gives (194 + 4) / 2 = 99.
        float innerRadius = (inEdgeLeft + Math.abs(finishedStrokeWidth - unfinishedStrokeWidth)) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, innerRadius, innerBackgroundPaint);
        // Canvas angles start at 3 o'clock and run clockwise, so the default 90 starts at 6
        // o'clock. The unfinished arc begins where the finished arc ends and covers the rest of
        // the circle. The finished arc is drawn last, on top.
        canvas.drawArc(unfinishedOval, getStartingDegree() + getProgressAngle(),
                360 - getProgressAngle(), false, unfinishedPaint);
        canvas.drawArc(finishedOval, getStartingDegree(), getProgressAngle(), false,
                finishedPaint);

        if (showText) {
            // ascent is negative, so this is usually negative, and y below falls above the
            // vertical center.
            float textHeight = (textPaint.descent() + textPaint.ascent());

            // position the progress text relative to the vertical center
            canvas.save();
            float y = 1.2f * textHeight + getHeight() / 2f;
            canvas.translate(0, y);
            // styledText is always set, because the constructor calls setProgress.
            StaticLayout text = new StaticLayout(styledText, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            text.draw(canvas);
            canvas.restore();
            if (!TextUtils.isEmpty(getInnerTopText())) {
                int availableWidth = canvas.getWidth() * 6 / 10;
                float mInnerTopTextSize = this.innerTopTextSize;
                innerTopTextPaint.setTextSize(mInnerTopTextSize);
                float innerTopTextSize = innerTopTextPaint.measureText(getInnerTopText());
                // Shrinks the text 1px at a time until it fits within 60% of the canvas width. A
                // 300px canvas allows 180px.
                while (innerTopTextSize > availableWidth) {
                    innerTopTextPaint.setTextSize(--mInnerTopTextSize);
                    innerTopTextSize = innerTopTextPaint.measureText(getInnerTopText());
                }
                canvas.drawText(getInnerTopText(),
                        getWidth() / 2f - innerTopTextPaint.measureText(getInnerTopText()) / 2f,
                        (getHeight() - textHeight) / 4.5f,
                        innerTopTextPaint);
            }

        }
        // Decoded on every draw and drawn last, centered over the ring and text.
        if (attributeResourceId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), attributeResourceId);
            canvas.drawBitmap(bitmap, getWidth() / 2f - bitmap.getWidth() / 2f, getHeight() / 2f
                    - bitmap.getHeight() / 2f, null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // set the view size
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = defaultSize;
        // Width and height are resolved separately, so the view can end up non-square, and the
        // ring is then an ellipse.
        if (widthMode == MeasureSpec.EXACTLY) { // set by XML
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) { // when using wrap_content
            // wrap_content: 100dp, but never wider than the parent allows. UNSPECIFIED keeps the
            // 100dp default.
            width = Math.min(width, widthSize);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = defaultSize;
        if (heightMode == MeasureSpec.EXACTLY) { // set by XML
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) { // when using wrap_content
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * attribute Resource id setter
     *
     * @param attributeResourceId res id
     */
    public void setAttributeResourceId(int attributeResourceId) {
        // Unlike most setters, this does not invalidate. The bitmap shows on the next draw that
        // happens for another reason.
        this.attributeResourceId = attributeResourceId;
    }


    /**
     * The stroke color of the finished arc
     *
     * @param finishedStrokeColor color
     */
    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        this.invalidate();
    }

    /**
     * The stroke width of the finished arc
     *
     * @param finishedStrokeWidth width
     */
    public void setFinishedStrokeWidth(float finishedStrokeWidth) {
        this.finishedStrokeWidth = finishedStrokeWidth;
        this.invalidate();
    }

    /**
     * The center hole color
     *
     * @param innerBackgroundColor color
     */
    public void setInnerBackgroundColor(int innerBackgroundColor) {
        this.innerBackgroundColor = innerBackgroundColor;
        this.invalidate();
    }

    /**
     * The top center text
     *
     * @param text text
     */
    public void setInnerTopText(String text) {
        this.innerTopText = text;
        this.invalidate();
    }

    /**
     * The top center text color
     *
     * @param color color
     */
    public void setInnerTopTextColor(int color) {
        this.innerTopTextColor = color;
        this.invalidate();
    }

    /**
     * The top center text size
     *
     * @param size size
     */
    public void setInnerTopTextSize(float size) {
        this.innerTopTextSize = size;
        this.invalidate();
    }

    /**
     * Sets the maximum progress; ignored unless positive
     *
     * @param max max
     */
    public void setMax(int max) {
        // When max is zero or negative, the current max is kept. The label keeps showing the old
        // max until setProgress runs again.
        if (max > 0) {
            this.max = max;
            this.invalidate();
        }
    }

    /**
     * Sets the prefix
     *
     * @param prefixText prefix
     */
    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
        this.invalidate();
    }

    /**
     * Sets the progress and rebuilds the progress text
     *
     * @param progress progress
     */
    public void setProgress(float progress) {
        this.progress = progress;
        // Values above max wrap around: 130 with max 100 becomes 30. Exactly max stays as it is
        // and draws a full ring. Negative values are not changed.
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        // "#.#" keeps at most one fraction digit and drops the point for whole numbers: 3.0
        // becomes "3", 3.5 stays "3.5".
        String f = decimalFormat.format(this.progress);
        String m = Integer.toString(max);

        String string = f + separator + m;

        styledText = new SpannableString(string);
        int start = string.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        // Resizes only the decimal point and the digit after it: in "3.5 / 10" the span covers
        // ".5". Whole numbers have no point and get no span.
        if (start != -1) {
            styledText.setSpan(new AbsoluteSizeSpan((int) textSizeSpan, true), start, start + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.invalidate();
    }


    /**
     * Whether the progress text is shown
     *
     * @param show show
     */
    public void setShowText(boolean show) {
        // Invalidates, so initPaints creates the text paints before the next draw.
        this.showText = show;
        this.invalidate();
    }

    /**
     * Sets the start degree for the circle drawing
     *
     * @param startingDegree startingDegree
     */
    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        this.invalidate();
    }

    /**
     * Sets the suffix
     *
     * @param suffixText suffix
     */
    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        this.invalidate();
    }

    public void setText(String text) {
        this.text = text;
        this.invalidate();
    }


    /**
     * The color of the text indicating progress
     *
     * @param textColor color
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.invalidate();
    }

    /**
     * The size of the text indicating progress
     *
     * @param textSize size
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.invalidate();
    }

    /**
     * The stroke color of the unfinished arc
     *
     * @param unfinishedStrokeColor color
     */
    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        this.invalidate();
    }

    /**
     * The stroke width of the unfinished arc
     *
     * @param unfinishedStrokeWidth width
     */
    public void setUnfinishedStrokeWidth(float unfinishedStrokeWidth) {
        this.unfinishedStrokeWidth = unfinishedStrokeWidth;
        this.invalidate();
    }
}
