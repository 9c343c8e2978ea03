/*
 * Chooses the drawer from indicatorType and forwards each draw call to it.
 */
package app.indicator

import android.graphics.Canvas
import app.indicator.options.IndicatorOptions

class DrawerController(indicatorOptions: IndicatorOptions) : IndicatorDrawer {

  private lateinit var mIDrawer: AbstractIndicatorDrawer
  init {
    createDrawer(indicatorOptions)
  }

  override fun draw(canvas: Canvas) {
    mIDrawer.draw(canvas)
  }

  /**
   * Type 2 gives a rectangle drawer, type 4 a worm drawer, any other value the dots drawer;
   * calling it again replaces the drawer.
   */
  fun createDrawer(indicatorOptions: IndicatorOptions) {
    val type = indicatorOptions.indicatorType
    when (type) {
      2 -> {
        mIDrawer = RectangleDrawer(indicatorOptions)
      }
      4 -> {
        mIDrawer = WormDrawer(indicatorOptions)
      }
      else ->{
        mIDrawer = AnimatedDotsDrawer(indicatorOptions)
      }
    }
  }
}
