/*
 * Rectangle drawer that fills the inherited rect with the shared paint.
 */
package app.indicator

import android.graphics.Canvas
import app.indicator.options.IndicatorOptions

internal class RectangleDrawer : RectangleBaseDrawer{
  constructor(indicatorOptions : IndicatorOptions): super(indicatorOptions)


  override fun drawRectangle(canvas: Canvas) {
    canvas.drawRect(rect, paint)
  }
}
