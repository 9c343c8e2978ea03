/*
 * Shows a Compose screen inside a fragment that lists a payment request's outstanding rentals and
 * extra expenses and opens a detail screen when a row is tapped. onCreateView takes the view model
 * from the activity scope and hosts RenderSurface, which collects requestResultView and hands each
 * Resource to PaymentRequestScreen. PaymentListBuilder turns that Resource into LazyColumn items
 * and delegates each row to OutstandingRentalCard or ExpenseRow, which navigate through
 * MainActivity. Pull-to-refresh marks requestResult as loading and relaunches fetchPaymentRequest.
 * A back-stack listener is added in onViewCreated and removed in onDestroyView.
 */
package app.payment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import app.dialog2.LegacyBaseFragment
import app.result2.Resource
import app.model.Expense
import app.model.PaymentRequest
import app.model.RentalDetail
import app.util.AppUtils
import app.util.toJson
import app.home.BackStackListener
import trip.history.HistoryDetailFragment
import app.model.ExpenseType.ExpenseTypeLabels
import app.support.ui.DescriptionText
import app.support.ui.HeaderBackButton
import app.support.ui.LearnMoreLink
import app.support.ui.RentedDetailCard
import app.support.ui.TitleText
import kotlinx.coroutines.launch

class PaymentFragment : LegacyBaseFragment() {

    /**
     * Starts as a direct instance and is replaced in onCreateView before setContent runs, so the
     * composables read the activity-scoped instance.
     */
    var viewModel = PaymentRequestViewModel()
    /**
     * Added to and removed from the activity's fragment manager in step with this fragment's view
     * lifecycle.
     */
    val backStackCallback = BackStackListener(this, 2)

    companion object {
        // Passed as the last argument of both navigation calls below.
        val emptyIntList = AppUtils.getSlideAnimIds()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Scoping to the activity means the same instance and its state outlive this fragment's
        // view and are shared with anything else that asks the activity's provider for this class.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PaymentRequestViewModel::class.java)
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // view being detached from its window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            RenderSurface()
        }
        return composeView
    }

    @Composable
    private fun RenderSurface() {
        // Recomposes on every emission; the value may be null, which the screen and list builder
        // treat as nothing loaded yet.
        val state by viewModel.requestResultView.collectAsState()

        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = colorResource(R.color.default_thin_gray)
        ) {
            PaymentRequestScreen(state)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PaymentRequestScreen(result: Resource<PaymentRequest>?) {
        // A null result counts as not loading, so the refresh indicator stays hidden until a
        // Resource arrives.
        val isLoading = result?.isLoading ?: false
        val pullToRefreshState = rememberPullRefreshState(isLoading, {
            val model = viewModel
            // Sets the loading state before the fetch starts; the cast adapts the null-data
            // loading Resource to the field's type.
            model.requestResult.value = Resource.loading(null) as Resource<PaymentRequest>
            // Launched in viewModelScope, so the fetch keeps running if this composition leaves
            // and is cancelled only when the view model is cleared.
            model.viewModelScope.launch {
                model.fetchPaymentRequest()
            }
        })

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The 84 dp top padding leaves room for the back button, which is drawn at 48 dp as
            // the later child of the outer Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = 84.dp)
            ) {
                // Header
                TitleText(
                    stringResource(R.string.payment_request_title),
                    Modifier.padding(top = 11.dp).padding(horizontal = 20.dp)
                )
                DescriptionText(
                    stringResource(R.string.payment_request_subtitle),
                    Modifier.padding(top = 20.dp).padding(horizontal = 20.dp)
                )
                LearnMoreLink(
                    "https://event.scooter-sharing.example/payment-request",
                    showDivider = true,
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp).padding(horizontal = 20.dp)
                )

                // Only the list area takes the pull gesture, so dragging on the header text does
                // not start a refresh.
                Box(
                    modifier = Modifier
                        .pullRefresh(pullToRefreshState)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .zIndex(1f)
                ) {
                    // The builder implements Function1<LazyListScope, Unit>, so it can be passed
                    // directly as LazyColumn's content lambda.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .zIndex(1f),
                        content = PaymentListBuilder(result, this@PaymentFragment)
                    )
                    // Declared after the list in the same Box, so it is drawn over the list at the
                    // top centre.
                    PullRefreshIndicator(
                        refreshing = isLoading,
                        state = pullToRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        backgroundColor = colorResource(R.color.default_thin_gray),
                        contentColor = colorResource(R.color.dark_aqua)
                    )
                }
            }
            // The last child of the outer Box, so it sits above the column and its list.
            HeaderBackButton(Modifier.padding(top = 48.dp).padding(horizontal = 20.dp))
        }
    }

    /**
     * Builds the list items from one Resource snapshot; a new instance is created on each
     * recomposition of PaymentRequestScreen.
     */
    class PaymentListBuilder(
        private val result: Resource<PaymentRequest>?,
        private val fragment: PaymentFragment
    ) : Function1<LazyListScope, Unit> {
        override fun invoke(scope: LazyListScope) {
            // While the result is null or loading, only the trailing spacer is emitted, so rows
            // from an earlier result are not shown during a refresh.
            if (result != null && result.isNotLoading) {
                // Cleared by a non-null rentals list even when that list is empty; for example,
                // empty rentals and no expenses produce the rentals heading with no cards and no
                // empty item.
                var isEmpty = true
                if (result.hasData()) {
                    val rentals = result.data?.outstandingRentals
                    if (rentals != null) {
                        isEmpty = false
                        scope.item { Text("rentals", modifier = Modifier) }
                        rentals.forEach { rental ->
                            scope.item {
                                fragment.OutstandingRentalCard(fragment.requireContext(), rental)
                            }
                        }
                    }
                    val expenses = result.data?.expenses
                    // Null and empty expense lists are both skipped, unlike rentals.
                    if (!expenses.isNullOrEmpty()) {
                        isEmpty = false
                        scope.item { Text("additional", modifier = Modifier) }
                        // No key is given, so items are identified by position.
                        scope.items(expenses) { expense ->
                            fragment.ExpenseRow(expense)
                        }
                    }
                }
                if (isEmpty) {
                    scope.item { Text("empty", modifier = Modifier) }
                }
            }
            // Emitted in every case, so the list always has at least one item.
            scope.item { Spacer(modifier = Modifier.height(0.dp)) }
        }
    }

    /**
     * Tapping the card opens HistoryDetailFragment with the rental serialized to JSON under
     * arg_outstanding_json, using tag "b" and the slide animation ids.
     */
    @Composable
    fun OutstandingRentalCard(ctx: Context, rental: RentalDetail) {
        RentedDetailCard(
            rental,
            Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 10.dp, bottom = 16.dp)
                .clickable {
                    // Requires the passed context to be MainActivity; any other context throws
                    // ClassCastException on tap.
                    val activity = ctx as MainActivity
                    activity.replaceFragment(
                        HistoryDetailFragment().apply {
                            arguments = Bundle().apply {
                                putString("arg_outstanding_json", toJson(rental))
                            }
                        }, "b", emptyIntList
                    )
                }
        )
    }

    /**
     * Draws one 65 dp white row per expense; a tap builds PaymentRequestDetailFragment with the
     * expense id under arg_expense_id and hands it to MainActivity.onPermissionResult with tag
     * "j".
     */
    @Composable
    fun ExpenseRow(expense: Expense) {
        val context = LocalContext.current
        // Remembered so the same source, and with it the ripple's pressed state, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .height(65.dp)
                .fillMaxWidth()
                .background(Color.White)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(bounded = true),
                    onClick = {
                        val activity = context as MainActivity
                        activity.onPermissionResult(
                            // Open the expense detail screen
                            PaymentRequestDetailFragment().apply {
                                arguments = Bundle().apply {
                                    putString("arg_expense_id", expense.expenseId)
                                }
                            }, "j", emptyIntList
                        )
                    }
                )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 18.dp)
            ) {
                Column(modifier = Modifier) {
                    // The label is resolved from the expense through ExpenseTypeLabels using the
                    // current context.
                    val expenseLabel = ExpenseTypeLabels.getTypeLabel(expense, context)
                    Text(
                        expenseLabel,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.flama_book)),
                        lineHeight = 20.sp
                    )

                    // expireTime is formatted by AppUtils.formatDate and inserted into the
                    // payment_request_expires string resource.
                    Text(
                        context.getString(R.string.payment_request_expires, AppUtils.formatDate(expense.expireTime)),
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(R.color.cool_gray),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.flama_book)),
                        lineHeight = 16.sp
                    )
                }

                // Filling the space left after the text column lets the End arrangement push the
                // amount and arrow to the right edge.
                Box(modifier = Modifier.fillMaxSize()) {
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The alert icon appears only for expired expenses, placed before the
                        // amount.
                        if (expense.isExpired) {
                            Image(
                                painterResource(R.drawable.indicator_alert),
                                "alert",
                                Modifier.padding(top = 2.dp).size(18.dp, 18.dp)
                            )
                        }

                        // The amount gets no rounding or formatting here; its string form follows
                        // the dollar sign as-is.
                        Text(
                            "$" + expense.amount,
                            modifier = Modifier.padding(start = 4.dp, end = 5.dp),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.flama_book)),
                            lineHeight = 20.sp
                        )

                        Image(painterResource(R.drawable.arrow_next), "next", modifier = Modifier.size(32.dp))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is not attached to an activity, the safe calls skip registration.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration in onViewCreated so the listener is not kept once the view is
        // gone.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackCallback)
    }
}
