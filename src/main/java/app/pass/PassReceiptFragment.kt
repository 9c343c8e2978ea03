/*
 * Renders one pass's receipt as a Compose screen inside a ComposeView. onCreateView reads the pass
 * id from the arguments, takes PassViewModel from the activity and sets content that collects
 * passReceipt, so each new Resource recomposes the detail rows. The rows cover the purchased item,
 * the validity window, the subtotal, the point reward, the charged card and amount, and a refund
 * section that appears only for positive refunds. A back-stack listener is added in onViewCreated
 * and removed in onDestroyView, so it is registered only while the view exists.
 */
package app.pass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.dialog2.LegacyBaseFragment
import app.model.TravelPassDetail
import app.support.ui.HeaderBackButton
import app.support.ui.ItemLabel
import app.support.ui.ItemRow
import app.support.ui.ItemValueRow
import app.support.ui.TitleText
import app.support.ui.ItemWithImage
import app.result2.Resource
import app.util.AppUtils
import com.galmetia.goshare.R

class PassReceiptFragment : LegacyBaseFragment() {
    /**
     * Set from KEY_USER_PASS_ID in onCreateView, and falls back to "" when the arguments or the
     * key are missing.
     */
    @JvmField var userPassId = ""
    lateinit var viewModel: PassViewModel

    /**
     * Created once per fragment, so the same instance is passed to both
     * addOnBackStackChangedListener and removeOnBackStackChangedListener.
     */
    private val backStackListener = BackStackListener(this)

    @Composable
    fun showReceiptScreen() {
        // Recomposes whenever passReceipt emits. The value may be null, which showReceiptContent
        // accepts.
        val state = viewModel.passReceipt.collectAsState()
        Surface(Modifier.fillMaxSize(), color = colorResource(R.color.default_thin_gray)) {
            showReceiptContent(state.value)
        }
    }

    @Composable
    fun showReceiptContent(resource: Resource<TravelPassDetail>?) {
        resource.toString()
        Box(Modifier.fillMaxSize()) {
            // The 84.dp top padding leaves room for the back button. Box draws later children on
            // top, so that button, placed at 48.dp, overlays this column.
            Column(Modifier.fillMaxWidth().padding(top = 84.dp)) {
                TitleText(
                    stringResource(R.string.pass_receipt_header_subtitle),
                    Modifier.padding(top = 11.dp, bottom = 20.dp)
                        .padding(horizontal = 20.dp)
                )
                LazyColumn(Modifier.fillMaxSize()) {
                    // The whole receipt is a single lazy item, so the LazyColumn supplies
                    // scrolling rather than per-row reuse.
                    item {
                        showPassDetails(resource?.data)
                    }
                }
            }
            HeaderBackButton(Modifier.padding(top = 48.dp).padding(horizontal = 8.dp))
        }
    }

    @Composable
    fun showPassDetails(detail: TravelPassDetail? = null) {
        detail.toString()
        val context = LocalContext.current
        // With no resource or no data yet, no rows are drawn and only the title and back button
        // show.
        detail?.run {
            ItemWithImage(
                label = stringResource(R.string.history_pass_purchase_item),
                content = title,
                showDivider = true
            )
            ItemWithImage(
                label = stringResource(R.string.history_pass_section_start_time),
                content = AppUtils.formatDateTime(validFrom),
                showDivider = true
            )
            ItemWithImage(
                label = stringResource(R.string.history_pass_due_time_title),
                content = AppUtils.formatDateTime(validTo),
                showDivider = false
            )

            ItemLabel("", Modifier.padding(vertical = 10.dp))

            // "$$subtotal" is a literal dollar sign followed by the value, so a subtotal of 12
            // shows "$12", and the reward row below prefixes a minus, as in "-$3".
            ItemWithImage(
                label = stringResource(R.string.history_pass_subtotal),
                content = "$$subtotal",
                showDivider = true
            )
            // The reward row shows only for a positive chargePoint; zero hides it.
            if (chargePoint > 0) {
                ItemWithImage(
                    label = stringResource(R.string.reward_title),
                    content = "-$$chargePoint",
                    valueSize = colorResource(R.color.dark_turquoise),
                    showDivider = true
                )

            }
            // The card label is resolved against the fragment's context; a missing card type counts as 0
            val cardInfo = cardLastFour?.let {
                "${AppUtils.getLocalizedLabel(cardType ?: 0, requireContext())} $cardLastFour"
            } ?: ""

            // cardInfo is empty when cardLastFour is null, so the row then shows only the charged
            // amount.
            ItemRow(
                label = stringResource(R.string.trip_detail_title_charged),
                content = cardInfo,
                value = "$$chargePrice",
                showDivider = false
            )

            // The header appears if either refund is positive, and each row is then checked on its
            // own. With refundPrice 0 and refundPoint 50, the header and only the points row "50"
            // show, with no currency sign.
            if (refundPrice > 0 || refundPoint > 0) {
                ItemLabel(
                    stringResource(R.string.history_pass_refund_details),
                    Modifier.padding(top = 24.dp, bottom = 20.dp).padding(horizontal = 20.dp)
                )

                if (refundPrice > 0) {
                    ItemWithImage(
                        stringResource(R.string.trip_detail_refund_cash),
                        "$${refundPrice}",
                        showDivider = true
                    )
                }

                if (refundPoint > 0) {
                    ItemValueRow(
                        label = stringResource(R.string.reward_title),
                        value = refundPoint.toString(),
                        showDivider = false
                    )
                }
            }

            // A blank label that adds bottom spacing after the last row.
            ItemLabel("", Modifier.padding(top = 24.dp, bottom = 20.dp))
        }

    }


    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        userPassId = arguments?.getString(KEY_USER_PASS_ID) ?: ""

        // Scoped to the hosting activity rather than to this fragment, so the ViewModel outlives
        // this screen.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[PassViewModel::class.java]

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to this fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                showReceiptScreen()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Paired with the removal in onDestroyView, so a recreated view registers the listener
        // again without leaving a duplicate.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
    }

    companion object {
        const val KEY_USER_PASS_ID = "arg_user_pass_id"
    }

}
