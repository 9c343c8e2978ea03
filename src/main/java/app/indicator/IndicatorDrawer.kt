/*
 * Contract for anything that paints an indicator onto a canvas.
 */
package app.indicator

import android.graphics.Canvas

interface IndicatorDrawer {
  fun draw(canvas: Canvas)
}
