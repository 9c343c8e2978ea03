/*
 * Draws a row of page dots, then overlays the selected page's mark, animated by progress in the
 * style animationType selects. All values are reread from the options on every draw, so callers
 * update the options and redraw.
 */
package app.indicator

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.options.IndicatorOptions

internal class AnimatedDotsDrawer : AbstractIndicatorDrawer {
  override fun getWidth(): Int {
    return width.toInt() + (ADJUST_PADDING * 2)
  }
  constructor(indicatorOptions : IndicatorOptions): super(indicatorOptions)

  private val rect = RectF()
  override fun draw(canvas: Canvas) {
    val count = mIndicatorOptions.count
    val position = mIndicatorOptions.currentPosition
    val selectedPosition = mIndicatorOptions.currentPosition
    val selectingPosition = mIndicatorOptions.currentPosition
    val progress = mIndicatorOptions.progress
    val defaultRadius = mIndicatorOptions.normalSize
    val selectedRadius = mIndicatorOptions.selectedSize
    val animationType = mIndicatorOptions.animationType
    val space = mIndicatorOptions.space
    val x = width / 2
    var radius = 0F
    var selectedX = 0F
    var selectingX = 0F
    var selectingRadius = 0f
    // A single page draws nothing, not even normal dots.
    if (count <= 1) {
      return
    }
    paint.color = mIndicatorOptions.normalColor
    // Centres step by normalSize plus space, radius normalSize/2: size 8 and space 4 put centres
    // 12 apart.
    for (i in 0 until count) {
      drawCircle(canvas, x + (defaultRadius + space) * i, x, defaultRadius / 2)
    }
    paint.color = mIndicatorOptions.selectedColor

    when (animationType) {
      4 -> {
        selectedX = x + (defaultRadius + space) * selectedPosition
        // Below progress 1 the current dot shrinks and fades: selectedSize 12, normalSize 8,
        // progress 0.5 gives radius 6 - 2 * 0.5 = 5.
        if (progress < 1) {
          val fillColor = argbEvaluator?.evaluate(progress, mIndicatorOptions.selectedColor, mIndicatorOptions.normalColor) as Int
          paint.color = fillColor
          val maxRadius = selectedRadius / 2
          drawCircle(canvas, selectedX, x, maxRadius - (maxRadius - defaultRadius / 2) * progress)
        }
        // From the last page the growing dot appears at the first position; otherwise the next dot
        // grows from normalSize/2 to selectedSize/2.
        if (selectingPosition == count - 1) {
          val fillColor = argbEvaluator?.evaluate(progress, mIndicatorOptions.normalColor, mIndicatorOptions.selectedColor) as Int
          paint.color = fillColor
          val minRadius = height / 2
          drawCircle(canvas, x, x, (x - minRadius) * progress + minRadius)
        } else if (progress > 0) {
          val fillColor = argbEvaluator?.evaluate(progress, mIndicatorOptions.normalColor, mIndicatorOptions.selectedColor) as Int
          paint.color = fillColor
          selectingRadius = defaultRadius / 2
          drawCircle(canvas, selectedX + space + defaultRadius, x, (selectedRadius / 2 - selectingRadius) * progress + selectingRadius)
        }
      }
      5 -> {
        selectedX = x + (defaultRadius + space) * selectedPosition
        selectingX = x + (defaultRadius + space) * selectingPosition
        selectingRadius = defaultRadius / 2

        var fillColor : Int? = argbEvaluator?.evaluate(progress, mIndicatorOptions.selectedColor, mIndicatorOptions.normalColor) as Int
        paint.color = fillColor!!
        drawCircle(canvas, selectedX, x, selectedRadius / 2 - (selectedRadius / 2 - selectingRadius) * progress)

        // Passing 1 - progress makes this dot blend from normal to selected while the current one
        // fades.
        fillColor = argbEvaluator?.evaluate(1 - progress, mIndicatorOptions.selectedColor, mIndicatorOptions.normalColor) as Int
        paint.color = fillColor!!

        val xPosition = if (selectingPosition == count - 1) x + (defaultRadius + space) * 0 else (selectingX + (space) + defaultRadius) as Float
        drawCircle(canvas, xPosition, x, selectingRadius + (selectedRadius / 2 - selectingRadius) * progress)
      }
      3 -> {
        val movingValue = defaultRadius + space
        val progressVal = progress
        val x = width / 2 + movingValue * position

        // The leading edge moves over the first half of progress, the trailing edge over the
        // second: with step 12, progress 0.25 gives 0 to 6, 0.75 gives 6 to 12 (clamped).
        val fromOffset = (progressVal - 0.5f) * movingValue * 2
        val from = if (fromOffset < 0f) {
          0f
        } else {
          fromOffset
        }

        val toOffset = progressVal * movingValue * 2
        val to = if (toOffset > movingValue) {
          movingValue
        } else {
          toOffset
        }

        val left = x + from - (defaultRadius / 2) + ADJUST_PADDING
        val right = x + to + (defaultRadius / 2) + ADJUST_PADDING
        val top = ADJUST_PADDING.toFloat()
        val bottom = ADJUST_PADDING + defaultRadius

        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, defaultRadius, defaultRadius, paint)
      }
      // Slides towards the next index modulo count, so page 2 of 3 heads back to 0; radius holds
      // the x.
      0 -> {
        selectedX = x + (defaultRadius + space) * selectedPosition
        radius = selectedX + (x + (defaultRadius + space) * ((selectedPosition + 1) % count) - selectedX) * progress
        drawCircle(canvas, radius, x, selectedRadius / 2)
      }
      2 -> {
        selectedX = x + (defaultRadius + space) * selectedPosition
        radius = selectedX + (x + (defaultRadius + space) * ((selectedPosition + 1) % count) - selectedX) * progress
        drawCircle(canvas, radius, x, selectedRadius / 2)
      }
    }
  }

  /**
   * Every circle is shifted by ADJUST_PADDING on both axes.
   */
  private fun drawCircle(canvas: Canvas, cx: Float, cy: Float, radius: Float) {
      canvas.drawCircle(cx + ADJUST_PADDING, cy + ADJUST_PADDING, radius, paint)
  }
}
