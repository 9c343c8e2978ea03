/*
 * A swipe-to-refresh container that hands a gesture back to its children once horizontal movement
 * exceeds the touch slop. Gestures that stay mostly vertical still reach the normal
 * pull-to-refresh handling.
 */
package com.galmetia.goshare.ui.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OnlyVerticalSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    private var lastTouchX = 0f
    private val mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var mIsScrollBlocked = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture starts unblocked and records its starting x.
                mIsScrollBlocked = false
                lastTouchX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                var dx = event.x - lastTouchX
                dx = Math.abs(dx)
                // With a slop of 16, a move from x=100 to x=120 gives dx=20. The gesture is then
                // blocked until the next ACTION_DOWN.
                if (mIsScrollBlocked || dx > mTouchSlop) {
                    mIsScrollBlocked = true
                    return false
                }
            }
        }
        // Down events, small moves and all other actions fall through to the standard
        // interception.
        return super.onInterceptTouchEvent(event)
    }
}
