/*
 * A text view whose URLSpans respond to taps through LinkMovementMethod. Touches are also passed
 * to HyperlinkTouchListener. getUrlAt turns a touch point into the URL of the span under it, and
 * linkClickListener holds an optional callback for link presses.
 */
package com.galmetia.goshare.ui.base.custom

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.ui.widget.HyperlinkTouchListener

@SuppressLint("ClickableViewAccessibility")
class HyperlinkTextView : AppCompatTextView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        movementMethod = LinkMovementMethod.getInstance()
        setOnTouchListener(HyperlinkTouchListener(this, context))
    }

    @JvmField var url: String? = null
    @JvmField var linkClickListener: LinkClickListener? = null

    fun getUrlAt(event: MotionEvent, spannable: Spannable): String? {
        // Converts view coordinates to layout coordinates. For example, a touch at x=120 with
        // totalPaddingLeft 20 and scrollX 0 gives 100.
        val x = event.x.toInt() - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        // layout is null until the text has been laid out, and in that case the result is null.
        return layout?.let { layout ->
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // An empty range at the offset still matches spans that cover it. If several match,
            // only the first URL is returned.
            spannable.getSpans(off, off, URLSpan::class.java).firstOrNull()?.url
        }
    }

    interface LinkClickListener {
        /** A press or release on the text ended (the card form hides its keyboard). */
        fun onLinkClick()
    }

    fun setLinkClickListener(linkClickListener: LinkClickListener) {
        this.linkClickListener = linkClickListener
    }
}
