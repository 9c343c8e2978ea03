/*
 * Base for indicator drawers, holding the shared options, an anti-aliased paint, the width and
 * height fields and the padding that subclasses add when drawing.
 */
package app.indicator

import android.animation.ArgbEvaluator
import android.graphics.Paint
import app.indicator.options.IndicatorOptions

internal abstract class AbstractIndicatorDrawer(protected val mIndicatorOptions: IndicatorOptions) : IndicatorDrawer {

  /**
   * Reports the configured indicatorWidth plus one padding; subclasses may override.
   */
  internal open fun getWidth(): Int {
    return mIndicatorOptions.indicatorWidth.toInt() + ADJUST_PADDING
  }

  private val placeholder = Placeholder()
  protected var argbEvaluator: ArgbEvaluator? = null

  protected var width = 0f
  protected var height = 0f
  protected val paint = Paint()

  init {
    paint.isAntiAlias = true
    // animation types 4 and 5 blend between the normal and the selected colour
    when(mIndicatorOptions.animationType){
      4, 5 -> argbEvaluator = ArgbEvaluator()
    }
  }

  companion object {
    /**
     * Offset in pixels added to drawn coordinates so shapes at the edge are not clipped.
     */
    protected const val ADJUST_PADDING = 3
  }

  inner class Placeholder
}
