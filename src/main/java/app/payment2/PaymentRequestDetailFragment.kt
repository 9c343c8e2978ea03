/*
 * Hosts a Compose screen for one payment request, using a view model shared at activity scope. It
 * renders whatever detail the view model's result flow holds. The layout is type, expiry date,
 * issue date, optional attachments, the trip's rental time, the total, and a pay-now button.
 * Tapping attachments opens ExpenseAttachmentFragment, tapping the trip opens
 * HistoryDetailFragment with the rental detail as JSON, and pay now calls launchCreditCard on the
 * view model. A back-stack listener is registered in onViewCreated and removed in onDestroyView,
 * so each view holds it exactly once.
 */
package app.payment2

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import app.support.ui.DescriptionText
import app.support.ui.HeaderBackButton
import app.support.ui.ItemBox
import app.support.ui.ItemValueText
import app.support.ui.ItemContent
import app.support.ui.ItemEnter
import app.support.ui.ItemValueRow
import app.support.ui.PayNowButton
import app.support.ui.TitleText
import trip.history.HistoryDetailFragment
import app.home.BackStackListener
import app.model.ExpenseDetail
import app.model.ExpenseType
import app.result2.Resource
import app.util.AppUtils
import app.util.toJson
import java.util.Calendar

class PaymentRequestDetailFragment : LegacyBaseFragment() {
    companion object {
        @JvmStatic
        val defaultFlag = 0
    }

    /**
     * Starts as a plain instance so the field is never null, then onCreateView swaps in the
     * activity-scoped one.
     */
    @JvmField var viewModel: PaymentRequestViewModel = PaymentRequestViewModel()
    @JvmField var expenseId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing key both yield an empty id rather than null.
        expenseId = arguments?.getString("arg_expense_id") ?: ""
        // Scoped to the activity, so every caller using this activity and factory gets the same
        // instance and the result survives view recreation.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[PaymentRequestViewModel::class.java]

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it ends with
            // onDestroyView rather than lingering until the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Backdrop(this@PaymentRequestDetailFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the add in onViewCreated; removing here stops a recreated view from stacking
        // a second listener on the activity's fragment manager.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * Collecting the flow as state makes each new result recompose the screen. The attachment
     * lambda reads resultView when clicked, so it uses the current list, or an empty one if the
     * result, its data or its attachments are missing.
     */
    @Composable
    fun PaymentRequestDetailFragment.Backdrop(fragment: PaymentRequestDetailFragment) {
        val resultView = viewModel.creditCardResultView.collectAsState()
        val errorView = viewModel.errorResultView.collectAsState()
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.default_thin_gray)
        ) {
            PaymentRequestScreen(resultView.value, {
                fragment.activity?.run {
                    ExpenseAttachmentFragment(this, resultView.value?.data?.attachments.orEmpty()).showNow(
                        supportFragmentManager,
                        ExpenseAttachmentFragment.FragmentTag)
                }
            }, {
                fragment.viewModel.launchCreditCard()
            })
        }
    }

    /**
     * The Box draws the back button over the column. The column starts 84dp down so the title
     * clears a button placed at 48dp. The body appears only when result is non-null and hasData is
     * true; otherwise only the title and subtitle show.
     */
    @Composable
    fun PaymentRequestScreen(result: Resource<ExpenseDetail>?,
                             attachment: () -> Unit = {},
                             payNow: () -> Unit = {}) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 84.dp)
            ) {
                TitleText(
                    text = stringResource(R.string.payment_request_detail_title),
                    modifier = Modifier
                        .padding(top = 11.dp, bottom = 20.dp)
                        .padding(horizontal = 20.dp)
                )
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The whole body sits in a single item, so the LazyColumn scrolls it as one
                    // block instead of composing rows lazily.
                    item {
                        DescriptionText(
                            text = stringResource(R.string.payment_request_detail_subtitle),
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        )
                        if (result != null && result.hasData()) {
                            DetailBody(result.data, attachment, payNow)
                        }
                    }
                }
            }
            HeaderBackButton(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .padding(horizontal = 8.dp)
            )
        }
    }

    /**
     * A null detail renders nothing. hasAttachment controls two things: the divider under the
     * issue-date row and whether the attachments row exists. So null or empty attachments end the
     * date rows with no divider and no view-photo row.
     */
    @Composable
    fun DetailBody(detail: ExpenseDetail? = null,
                   attachment: () -> Unit = {},
                   payNow: () -> Unit = {}) {
        val context = LocalContext.current

        detail?.run {
            val hasAttachment = !this.attachments.isNullOrEmpty()
            ItemBox(title = stringResource(R.string.payment_request_detail_type), content = ExpenseType.ExpenseTypeLabels.getTypeLabel(detail, context), showDivider = true)
            ItemBox(title = stringResource(R.string.payment_request_detail_expiration_date), content = dateText("yyyy/M/d", detail.expireTime), showDivider = true)
            ItemBox(title = stringResource(R.string.payment_request_detail_issue_date), content = dateText("yyyy/M/d", detail.createTime), showDivider = hasAttachment)
            if (hasAttachment)
                ItemValueText(
                    label = stringResource(R.string.payment_request_detail_attachments),
                    value = stringResource(R.string.payment_request_detail_attachments_view_photo_btn),
                    modifier = Modifier.clickable { attachment() })
            DescriptionText(
                text = stringResource(R.string.payment_request_detail_trip),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 20.dp)
                    .padding(horizontal = 20.dp)
            )
            // The trip row uses a 12-hour pattern with an AM/PM marker, unlike the date-only
            // pattern of the rows above.
            ItemEnter(text = dateText("yyyy/M/d h:mm aa", detail.getRentalTotal()),
                modifier = Modifier.clickable {
                (this@PaymentRequestDetailFragment.context as MainActivity).run {
                    val fragment = HistoryDetailFragment().apply {
                        arguments = Bundle().apply {
                            // The rental detail is serialized to a JSON string so it can travel in
                            // the Bundle.
                            putString("arg_outstanding_json", toJson(detail.rentalDetail))
                        }
                    }
                    replaceFragment(fragment, fragment.tag, AppUtils.getSlideAnimIds())
                }
            })
            DescriptionText(
                text = stringResource(R.string.payment_request_detail_fee),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 20.dp)
                    .padding(horizontal = 20.dp)
            )
            ItemValueRow(
                label = stringResource(R.string.payment_request_detail_total),
                value = "$" + detail.amount.toString()
            )
            PayNowButton(
                text = stringResource(R.string.payment_request_detail_pay_now),
                modifier = Modifier
                    .padding(top = 24.dp),
                onClick = { payNow() }
            )
            ItemContent(
                text = stringResource(R.string.payment_request_detail_pay_message),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
            )
            // An empty text with vertical padding leaves blank space under the message, so the
            // last content can scroll clear of the bottom edge.
            ItemContent(
                text = "",
                modifier = Modifier.padding(vertical = 30.dp)
            )
        }
    }

    // Formats a millisecond timestamp with the given date pattern.
    private fun dateText(format: String, time: Long): String {
        // Calendar.getInstance takes the device's default time zone, so the same millisecond value
        // can show a different day on devices in different zones.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return DateFormat.format(format, calendar).toString()
    }

    /**
     * Created once with the fragment, so the same instance is added in onViewCreated and later
     * found for removal in onDestroyView.
     */
    private val backStackListener = BackStackListener(this, 1)
}
