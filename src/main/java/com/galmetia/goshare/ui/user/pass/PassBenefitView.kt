/*
 * Shows a horizontal carousel of pass benefit images that snaps one page at a time. The init block
 * wires the list's layout manager, PagerSnapHelper, scroll listener, adapter and touch listener,
 * and then loads two fixed items. onSizeChanged later swaps in an item decoration sized from the
 * view's width, and BenefitTouchListener decides when the parent may take over a swipe.
 */
package com.galmetia.goshare.ui.user.pass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.PagerSnapHelper
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.main.ads.AdsLinearLayoutManager
import app.databinding.DayPassIntroBindingBase
import kotlin.math.abs
import app.pass.BenefitAdapter
import app.pass.BenefitItemDecoration
import app.pass.PassBenefitItem

class PassBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before the scroll listener can fire, because scroll callbacks only run
     * after the list is attached and scrolled.
     */
    private lateinit var linearLayoutManager: AdsLinearLayoutManager
    private lateinit var snapHelper: PagerSnapHelper
    private val binding: DayPassIntroBindingBase
    /**
     * Null until the first size change, so the first call has nothing to remove.
     */
    private var benefitDecoration: BenefitItemDecoration? = null

    /**
     * Built from the measured width, which is still 0 during init. Each size change replaces the
     * previous decoration.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Removing the old decoration first keeps exactly one decoration on the list. Without this
        // step, each resize would stack another set of offsets.
        benefitDecoration?.let { binding.dayPassIntroList.removeItemDecoration(it) }
        benefitDecoration = BenefitItemDecoration(width)
        binding.dayPassIntroList.addItemDecoration(benefitDecoration!!)
    }

    init {
        val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling settles, and returns early when the snap helper finds
                // no view to snap to.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(linearLayoutManager) ?: return
                    linearLayoutManager.getPosition(snapView)
                }
            }
        }

        val items: MutableList<PassBenefitItem> = ArrayList()
        // The binding is assigned after the listener object is built, which is fine because the
        // listener reads its fields only when it runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pass_benefit_view, this, true)

        // The adapter starts empty and receives its items through replaceItems below, followed by
        // a full refresh.
        val adapter = BenefitAdapter(context, ArrayList<PassBenefitItem>())
        linearLayoutManager = AdsLinearLayoutManager(context)

        binding.dayPassIntroList.apply {
            setLayoutManager(linearLayoutManager)
            // Attaching the helper to this list makes each fling stop on a whole item.
            snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(scrollListener)
            setAdapter(adapter)
            addOnItemTouchListener(BenefitTouchListener())
        }

        // Both items use the same URL string resource and differ only in image. pass_benefit_2 is
        // shown first.
        items.add(PassBenefitItem(R.drawable.pass_benefit_2, context.getString(R.string.announcement_card_1_url)))
        items.add(PassBenefitItem(R.drawable.pass_benefit_1, context.getString(R.string.announcement_card_1_url)))

        adapter.apply {
            replaceItems(items)
            notifyDataSetChanged()
        }

        // Starts the carousel on the first item.
        binding.dayPassIntroList.scrollToPosition(0)
    }

    // Keeps the parent from stealing horizontal swipes unless the move is mostly vertical.
    private class BenefitTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        /**
         * Raw screen coordinates from ACTION_DOWN, used to compare against later moves.
         */
        private var downX = 0f
        private var downY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN) {
                // Each new touch starts with the parent blocked from intercepting, so a horizontal
                // swipe stays with the carousel.
                rv.parent.requestDisallowInterceptTouchEvent(true)
                downX = e.rawX
                downY = e.rawY
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val deltaX = abs(e.rawX - downX)
                val deltaY = abs(e.rawY - downY)
                // The parent gets the gesture back only when the vertical travel exceeds ten times
                // the horizontal. For example, with dx 5, a dy of 60 is over 50 and releases it,
                // while a dy of 40 keeps it blocked.
                if (deltaY > deltaX * 10) {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false never consumes the event, so the RecyclerView still scrolls
            // normally.
            return false
        }
    }
}
