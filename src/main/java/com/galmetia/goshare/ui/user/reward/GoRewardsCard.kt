package com.galmetia.goshare.ui.user.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util.AppUtils
import com.galmetia.goshare.R

/**
 * The wallet's rewards card on the payment settings screen (layout gorewards_card): an activated
 * wallet shows its points and their expiry, otherwise the activation offer. A tap on the card or
 * its activate button goes to the listener with the activation state.
 */
class GoRewardsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onPaymentActivate(activated: Boolean)
    }

    private var listener: Listener? = null
    private var activated = false

    init {
        LayoutInflater.from(context).inflate(R.layout.gorewards_card, this, true)
        val click = OnClickListener { listener?.onPaymentActivate(activated) }
        setOnClickListener(click)
        findViewById<View>(R.id.btn_active).setOnClickListener(click)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Negative points (not known yet) leave the points and expiry blank. */
    fun bind(points: Int, expiredTime: Long, activated: Boolean) {
        this.activated = activated
        findViewById<View>(R.id.layout_activated).visibility = if (activated) View.VISIBLE else View.GONE
        findViewById<View>(R.id.layout_unactivated).visibility = if (activated) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.text_my_points).text = if (points < 0) "" else points.toString()
        findViewById<TextView>(R.id.text_expired_time).text =
            if (points < 0 || expiredTime <= 0) "" else AppUtils.formatDate(expiredTime)
    }
}
