package sizing

import android.view.ViewGroup
import app.viewsize.Dimension
import app.viewsize.Size2
import app.viewsize.ViewResolver

/** The size a view resolver can give now: null until the view has been laid out. */
object ViewSizes {

    fun getSize(resolver: ViewResolver<*>): Size2? {
        val view = resolver.view
        val params = view.layoutParams
        val padding = { start: Int, end: Int -> if (resolver.subtractPadding) start + end else 0 }
        val width = dimension(params?.width ?: -1, view.width, padding(view.paddingLeft, view.paddingRight)) ?: return null
        val height = dimension(params?.height ?: -1, view.height, padding(view.paddingTop, view.paddingBottom)) ?: return null
        return Size2(width, height)
    }

    /** A wrapped side has no bound; otherwise the laid-out (or fixed) side less padding, when positive. */
    private fun dimension(paramSize: Int, viewSize: Int, padding: Int): Dimension? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined
        val fixed = paramSize - padding
        if (fixed > 0) return Dimension.Pixels(fixed)
        val laidOut = viewSize - padding
        return if (laidOut > 0) Dimension.Pixels(laidOut) else null
    }
}
