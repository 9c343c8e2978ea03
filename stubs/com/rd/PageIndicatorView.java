/*
 * Stand-in for com.rd.PageIndicatorView (the PageIndicatorView library, which no registry serves):
 * a row of dots, one per page, with the selected page's dot filled. Only the members the app calls
 * (setCount, setSelection) and their getters.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        setSelection(selection);
        invalidate();
    }

    public int getCount() {
        return count;
    }

    /** Selects a page; values outside 0..count-1 are clamped. */
    public void setSelection(int position) {
        selection = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? 0xFF333333 : 0xFFBBBBBB);
            canvas.drawCircle(radius + i * radius * 3, radius, radius, paint);
        }
    }
}
