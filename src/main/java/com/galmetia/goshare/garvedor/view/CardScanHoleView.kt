/*
 * Draws a translucent gray overlay on top of the image, with a clear round-cornered window cut
 * through it, a centered indicator text below the window and, optionally, a hint text in a dimmed
 * rounded box above it. onSizeChanged computes all the geometry from the view size and the texts
 * as they stand at that moment: the window rectangle, the indicator position, the hint box and the
 * hint's text layout. onDraw only paints these cached shapes, so nothing appears before the first
 * size change. Texts assigned after sizing are not re-measured or re-laid-out until the size
 * changes again.
 */
package com.galmetia.goshare.garvedor.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.galmetia.goshare.R

/**
 * Half of 255, so the overlay starts about 50% opaque; the hint box always uses this alpha as
 * well.
 */
private const val DEFAULT_FILL_ALPHA = 128

/**
 * Converts sp to pixels with scaledDensity, so text sizes follow the user's font scale.
 */
private fun Int.sp(resources: Resources): Float = this * resources.displayMetrics.scaledDensity

/**
 * The 0.5 rounding offset stays in the float; for example, 20 dp at density 2 gives 40.5 px.
 */
private fun Int.dp(resources: Resources): Float = this * resources.displayMetrics.density + 0.5F

/**
 * Draw the round corner transparent hole, indicator and hint in the round corner background
 */
class CardScanHoleView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    var indicatorText = ""
    var hintText = ""

    /**
     * Writing this directly skips the setter below, so holePaint keeps its old alpha and no redraw
     * is requested.
     */
    var mFillAlpha = DEFAULT_FILL_ALPHA

    /**
     * The setter copies the alpha into holePaint and asks for a redraw and a new layout pass.
     */
    var fillAlpha: Int
        get() = mFillAlpha
        set(value) {
            mFillAlpha = value
            holePaint.alpha = value
            invalidate()
            requestLayout()
        }

    private val holePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hintPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val dimPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private val marginStart = resources.getDimensionPixelSize(R.dimen.garvedor_hole_margin_start)
    private val marginEnd = resources.getDimensionPixelSize(R.dimen.garvedor_hole_margin_end)
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.hole_corner)

    private var holeRect: RectF? = null
    private var indicatorX = 0f
    private var indicatorY = 0f
    private var hintLayout: StaticLayout? = null
    private var hintRect: RectF? = null
    private var hintY = 0f

    init {
        // Renders into an offscreen bitmap, so the CLEAR pass in onDraw erases pixels to
        // transparency instead of drawing black.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CardScanHoleView,
            0, 0
        ).apply {
            // Index 0 is the first attribute of the CardScanHoleView styleable; if the attribute
            // is absent, 128 is used, and recycle runs even if reading throws.
            try {
                mFillAlpha =
                    getInteger(0, DEFAULT_FILL_ALPHA)
            } finally {
                recycle()
            }
        }

        holePaint.apply {
            color = resources.getColor(R.color.default_thin_gray, null)
            // Reads the getter, which returns the value just loaded from the attributes.
            alpha = fillAlpha
            style = Paint.Style.FILL
        }

        indicatorPaint.apply {
            color = resources.getColor(R.color.dark_navy, null)
            textSize = 16.sp(resources)
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(context, R.font.flama_medium)
        }

        dimPaint.apply {
            color = resources.getColor(R.color.black, null)
            alpha = DEFAULT_FILL_ALPHA
            style = Paint.Style.FILL
        }

        hintPaint.apply {
            color = resources.getColor(R.color.white, null)
            textSize = 16.sp(resources)
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(context, R.font.flama_book)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // holeRect stays null until the first size change.
        holeRect?.apply rect@{
            // draw hole
            canvas.apply {
                // Fills the whole canvas with translucent gray; the CLEAR pass that follows then
                // erases the rounded rectangle, removing both the gray and the image beneath it.
                drawPaint(holePaint)
                holePaint.xfermode = clearXfermode
                drawRoundRect(this@rect, cornerRadius.toFloat(), cornerRadius.toFloat(), holePaint)
                // restore normal blending so the next background fill is not cleared
                holePaint.xfermode = null
            }

            // draw indicator
            if (indicatorText.isNotEmpty()) {
                // Drawn at the position measured from the text as it was at the last size change.
                canvas.drawText(indicatorText, indicatorX, indicatorY, indicatorPaint)
            }
        }

        // This box exists only if hintText was non-empty at the last size change.
        hintRect?.apply rect@{
            // draw dim background
            canvas.drawRoundRect(this@rect, cornerRadius.toFloat(), cornerRadius.toFloat(), dimPaint)
            // draw hint text
            if (hintText.isNotEmpty()) {
                hintLayout?.apply {
                    canvas.save()
                    // The layout draws from its own origin, so the canvas is moved to the box's
                    // left edge and the centered top; restore undoes that shift.
                    canvas.translate(this@rect.left, hintY)
                    draw(canvas)
                    canvas.restore()
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The left hole space
        val holeLeft = marginStart.toFloat()
        // The hole's height is 0.636 of its width. For example, w=1080 and h=1920 with margins of
        // 48 each: width 984, height 625 (truncated), top 647.5, giving a rectangle from 48,647.5
        // to 1032,1272.5.
        val mHoleHeight = ((w - marginStart - marginEnd) * 0.636F).toInt()
        val mHoleTop = (height - mHoleHeight) / 2F
        val right = (width - marginEnd).toFloat()
        holeRect = RectF(
            holeLeft,
            mHoleTop,
            right,
            mHoleTop + mHoleHeight
        )

        // indicator text
        val indicatorWidth = indicatorPaint.measureText(indicatorText)
        // The margin is added twice, so the baseline sits 32 sp below the hole; at scaledDensity
        // 2, that is 64 px.
        val indicatorMargin = 16.sp(resources)
        // Centered on the whole view width, which equals the hole's center only when both margins
        // are equal.
        indicatorX = (width - indicatorWidth) / 2f
        indicatorY = holeRect!!.bottom + indicatorMargin + indicatorMargin

        if (hintText.isNotEmpty()) {
            val hintBottomMargin = 20.dp(resources)
            val hintTopMargin = 64.dp(resources)
            // The box ends 20 dp above the hole and is 64 dp tall. At density 2 with the hole top
            // at 647.5, the bottom is 607 and the top is 478.5.
            val hintBottom = mHoleTop - hintBottomMargin
            val hintTop = hintBottom - hintTopMargin

            // hint rect
            hintRect =
                RectF(
                    holeLeft,
                    hintTop,
                    right,
                    hintBottom
                )

            // Wraps the hint at the box width, with each line centered.
            hintLayout = StaticLayout.Builder
                .obtain(hintText, 0, hintText.length, hintPaint, hintRect!!.width().toInt())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(1.0F, 1.0F)
                .setIncludePad(false)
                .build()

            // hint text
            hintLayout?.let {
                // Centers the text block vertically in the box; if the text is taller than the
                // box, it starts above the box top.
                hintY = (hintRect!!.height() - it.height) / 2 + hintRect!!.top
            }
        }
    }
}
