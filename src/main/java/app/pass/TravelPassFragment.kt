/*
 * Runs the travel pass page, which shows either the user's current pass or the plans on sale. When
 * the page starts, and on pull-to-refresh, a refresh task is scheduled on the main looper; it asks
 * the view model to load passes, and the pass state observer binds the result. The loading layout
 * stays visible from each scheduled refresh until the observer sees a finished load. The refresh
 * task also sets initialLoaded, which lengthens the delay on later starts, and stopping the page
 * cancels any refresh still pending. The three buttons open the receipt history and two web pages.
 */
package app.pass

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.Intent
import android.net.Uri
import app.databinding.PassBaseBinding
import app.dialog2.LegacyBaseFragment
import logging.Logger2
import app.util.hide
import com.galmetia.goshare.R

class TravelPassFragment : LegacyBaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: PassBaseBinding
    lateinit var viewModel: PassViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<PassBaseBinding>(
        inflater, R.layout.fragment_pass_plan, container, false
    ).also {
        binding = it
    }.root

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set true by RefreshDelayTask after its first run; onStart reads it to pick its delay.
     */
    var initialLoaded = false
    /**
     * One shared instance, so removeCallbacks can cancel a pending run before a new one is posted.
     */
    val refreshRunnable = RefreshDelayTask(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment rather than to its view, so the loaded state outlives a rebuild
        // of the view.
        viewModel = ViewModelProvider(this, viewModelFactory)[PassViewModel::class.java]

        binding.let { thisBinding ->
            // initialize refreshLayout
            thisBinding.refreshLayout.setOnRefreshListener(this)
            thisBinding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )

            thisBinding.firstButton.setOnClickListener {
                // Was ActionClickListener: the history button opens the pass receipt history.
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, PassHistoryFragment())
                    .addToBackStack(null)
                    .commit()
            }

            // Bound to the view lifecycle, so updates arrive only while the view is started and
            // stop when it is destroyed.
            viewModel.passState.observe(viewLifecycleOwner) {
                if (it.isNotLoading()) {
                    if (it.hasData()) {
                        (it.data)?.let { response ->
                            response.toString()

                            val properties = response.travelPass
                            val pass = response.userPass


                            // A held pass wins over the plans on sale, and only the first pass is
                            // shown. When both lists are empty, the views keep whatever they
                            // showed before.
                            if (pass.isNotEmpty()) {
                                thisBinding.subtitleView.isVisible = true

                                thisBinding.subtitleView.setText(R.string.current_pass)
                                thisBinding.planView.hide()
                                thisBinding.benefitView.hide()
                                thisBinding.stateDetailView.isVisible = true
                                thisBinding.stateDetailView.setPassPlan(pass[0])

                                thisBinding.stateCard.isVisible = true
                                thisBinding.stateCard.setPassPlan(pass[0])
                            } else if (properties.isNotEmpty()) {
                                thisBinding.subtitleView.isVisible = true
                                thisBinding.subtitleView.setText(R.string.pass_page_description)
                                thisBinding.stateDetailView.hide()
                                thisBinding.stateCard.hide()
                                thisBinding.benefitView.isVisible = true
                                (thisBinding.planView).bindData(properties, this@TravelPassFragment)
                                thisBinding.planView.isVisible = true
                            }
                        }
                    } else {
                        // A failed load is only logged; the views keep what they showed before.
                        Logger2.logError(it.message)
                    }
                }
                // The loading layout shows while a load is running and hides once it ends, on
                // success or failure.
                thisBinding.contentLayout.isVisible = !it.isNotLoading()
            }


            thisBinding.secondButton.setOnClickListener {
                // Was ButtonClickListener: learn more about passes in the browser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_day_pass_learn_more)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }


            thisBinding.thirdButton.setOnClickListener {
                // Was ClickDispatcher kind 6: the pass terms in the browser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requireContext().getString(R.string.url_day_pass_terms)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            val text = getString(R.string.pass_rules_description)

            // put a bullet at the start of every line
            val spanned = SpannableString(text)
            // The fold carries each line's start offset. For "A\nBC\nD" the spans land at 0, 2 and
            // 5, each covering that line's first character, with a 20-pixel gap before the text.
            text.split("\n").fold(0) { start, t ->
                spanned.setSpan(
                    BulletSpan(
                        20,
                        ContextCompat.getColor(requireContext(), R.color.cool_gray)
                    ), start, (start + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start + t.length + 1
            }

            // This bulleted rules text shows until the observer replaces it with the heading for a
            // pass or for the plans.
            thisBinding.subtitleView.text = spanned
        }
    }

    /**
     * A pull-to-refresh runs the task on the next loop pass and drops the spinner at once.
     */
    override fun onRefresh() {
        // Cancelling first keeps a pull made while a start refresh is pending from loading twice.
        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.postDelayed(refreshRunnable, 0)
        binding.contentLayout.isVisible = true
        // The spinner is dropped at once; the loading layout stands in until the observer sees the
        // answer.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The first start waits 1000 ms; once a refresh has run, later starts wait 3000 ms.
        val delayMillis = if (initialLoaded) 3000L else 1000L
        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.postDelayed(refreshRunnable, delayMillis)
        binding.contentLayout.isVisible = true
    }

    override fun onStop() {
        super.onStop()
        // A refresh still pending when the page stops is dropped, so it never runs against a
        // stopped page; the next onStart schedules a fresh one.
        mainHandler.removeCallbacks(refreshRunnable)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
