/*
 * Shows one pass plan as a card. The plan arrives as a parcel in the arguments, and onViewCreated
 * binds its title, price, allowance text and banner. The purchase button opens a purchase sheet
 * for the plan, but only when the host has set passFragment. Once that sheet is dismissed, the
 * pass page's refresh task runs at once and reloads the passes.
 */
package app.pass

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import android.os.SystemClock
import app.dialog2.AlertDialogs
import app.util.AppUtils
import app.databinding.PassPlanBinding
import app.model.TravelPassPlan
import com.bumptech.glide.Glide
import com.galmetia.goshare.R
import kotlin.math.ceil

class PassPlanCardFragment : Fragment() {

    private lateinit var binding: PassPlanBinding
    lateinit var passPlan: TravelPassPlan
    /**
     * Must be set by whoever creates the card; while it is null, purchase taps do nothing but
     * still count for the one-second guard.
     */
    var passFragment: TravelPassFragment? = null
    /**
     * Elapsed-realtime millis of the last accepted purchase tap; the starting 0 lets the first tap
     * through.
     */
    var lastUpdated = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<PassPlanBinding>(
        inflater, R.layout.fragment_pass_plan_card, container, false
    ).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments.toString()
        // The arguments must hold the plan under "key_pass_plan". A missing key fails at the !!,
        // and with no arguments at all passPlan stays unset, so the first read below throws.
        arguments?.let { thisArgs ->
            passPlan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                thisArgs.getParcelable("key_pass_plan", TravelPassPlan::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                thisArgs.getParcelable<TravelPassPlan>("key_pass_plan")!!
            }
        }
        passPlan.toString()

        binding.let { thisBinding ->
            thisBinding.mTitle.text = passPlan.title
            thisBinding.mDescription.text = passPlan.description
            thisBinding.mPrice.text = "$" + passPlan.price

            val info = getString(
                R.string.day_pass_plan_detail,
                passPlan.passUnitValue.toString(),
                ceil(passPlan.maxMileage).toInt().toString(),
            )
            thisBinding.mInfo.text = info


            Glide.with(requireContext())
                .load(passPlan.imageUrl)
                .placeholder(R.drawable.pass_banner)
                .into(thisBinding.mBanner)


            thisBinding.mBtnPurchase.setOnClickListener {
                // Was ClickDispatcher kind 5: taps within a second of the last one are ignored;
                // online, the purchase sheet opens for this plan and hands back to the pass page
                // when dismissed.
                if (SystemClock.elapsedRealtime() - lastUpdated > 1000) {
                    if (AppUtils.hasInternetConnection(context)) {
                        passFragment?.let { travelPassFragment ->
                            val sheet = PassPurchaseSheet()
                            sheet.arguments = Bundle().apply { putParcelable("key_pass_plan", passPlan) }
                            // run() is called directly rather than posted to the page's handler,
                            // so the reload starts the moment the sheet closes, whether or not the
                            // page has a refresh pending.
                            sheet.onDismissAction = { RefreshDelayTask(travelPassFragment).run() }
                            sheet.show(travelPassFragment.requireActivity().supportFragmentManager, sheet.tag)
                        }
                    } else {
                        AlertDialogs.showNetworkErrorDialog(context)
                    }
                    // Stamped on every accepted tap, offline ones included, so repeated taps while
                    // there is no network are held off too.
                    lastUpdated = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
