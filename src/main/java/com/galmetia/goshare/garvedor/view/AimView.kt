/*
 * Covers the view with a gray fill except for a centered circle whose diameter equals the view
 * width, leaving a round see-through hole. Each draw rebuilds one reused path as a circle and then
 * inverts its fill, so clipping to that path limits the gray fill to the area outside the circle.
 */
package com.galmetia.goshare.garvedor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.galmetia.goshare.R

class AimView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val circlePaint = Paint().apply {
        color = Color.TRANSPARENT
        strokeWidth = 10.0f
    }
    private val pathPaint = Paint().apply {
        color = Color.TRANSPARENT
        strokeWidth = 10.0f
    }
    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = width.toFloat() / 2
        clipPath.reset()
        clipPath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        // An inverse fill makes the path cover everything outside the circle, which is the region
        // the clip keeps.
        clipPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.drawCircle(width / 2f, height / 2f, radius, circlePaint)
        canvas.drawPath(clipPath, pathPaint)
        canvas.clipPath(clipPath)
        canvas.drawColor(context.getColor(R.color.default_thin_gray))
    }
}
