/*
 * Shows coupon promotions in a swipe-to-refresh list built from PromotionViewModel results.
 * onViewCreated wires the adapter and observes two LiveData streams: promotions replaces every
 * row, and morePromotions appends a page. It also starts the first load after 100 ms.
 * buildCouponItems turns each response into headers, coupon cards and, while a next cursor exists,
 * a trailing LabelModel. Tapping that label fetches the next page, and the page's rows then take
 * the label's place. The items field mirrors the adapter's rows, and sectionCount carries across
 * pages.
 */
package promotion

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.databinding.DataBindingUtil
import app.databinding.CouponListBindingBase
import app.dialog2.LegacyBaseFragment
import api.response.CooperatedPromotionsApiResponse
import app.receipt.adapter.CouponCardItem
import app.receipt.adapter.CouponData
import app.receipt.adapter.HeaderItem
import app.receipt.adapter.HeaderModel
import app.receipt.adapter.LabelModel
import app.receipt.adapter.OnItemClickListener
import app.receipt.adapter.ReceiptItemAdapter
import app.receipt.adapter.Refreshable
import app.result2.Resource
import app.util.AppUtils
import app.util.hide
import com.galmetia.goshare.R
import kotlinx.coroutines.launch
import java.util.Calendar

class PromotionHistoryFragment : LegacyBaseFragment(), OnItemClickListener, Refreshable,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: CouponListBindingBase

    lateinit var viewModel: PromotionViewModel

    lateinit var adapter: ReceiptItemAdapter

    /**
     * Holds the same rows as the adapter in the same order, so onItemClick can check a tapped
     * position against it. The more-pages observer can also drop the trailing label from it. First
     * pages replace it, and later pages append to it.
     */
    var items = mutableListOf<Any>()
    /**
     * Counts the headers added since the last first page. When the past header is built, a value
     * above 0 means an available section sits above it, so that header gets 10 dp of top padding.
     */
    var sectionCount = 0

    /**
     * Added in onViewCreated and removed in onDestroyView, so each view instance registers it once
     * with the activity's fragment manager.
     */
    private val backStackListener = BackStackChangedListener()

    /**
     * Read once in onCreate and applied in onViewCreated to choose between the close and back
     * button layouts.
     */
    private var showCloseButton = false

    /**
     * Builds rows for one page: an available header with its cards, then a past header with
     * expired cards, then a LabelModel if a next cursor exists. Example: a first page with 2
     * available, 3 past and a cursor gives 8 rows and sectionCount 2. With isFirstPage false, the
     * past header is left out, but the available header is still added when that list is
     * non-empty.
     */
    private fun buildCouponItems(response: CooperatedPromotionsApiResponse, isFirstPage: Boolean): ArrayList<Any> {
        response.toString()
        val items = ArrayList<Any>()
        val availableList = response.availableList
        val pastList = response.pastList
        if (isFirstPage) {
            sectionCount = 0
        }
        if (!availableList.isNullOrEmpty()) {
            val headerModel = HeaderModel()
            headerModel.text = getString(R.string.coupon_section_header_available_coupon)
            items.add(HeaderItem(headerModel))
            ++sectionCount

            for (coupon in availableList) {
                val couponData = CouponData()
                couponData.title = coupon.title
                couponData.convertFrom = AppUtils.formatDateTime(coupon.convertFrom)
                couponData.convertTo = AppUtils.formatDateTime(coupon.convertTo)
                couponData.description = coupon.description
                couponData.summary = coupon.formatSummary(requireContext())
                // A null or empty URL falls back to the fixed service address, so every card
                // carries a link.
                couponData.webUrl = coupon.webUrl.let {
                    if (!it.isNullOrEmpty()) it else "https://scooter-service.example/"
                }
                val item = CouponCardItem(couponData)
                val now = Calendar.getInstance()
                // The current time is read before now is reset to validFrom; reading it afterwards
                // would compare validFrom with itself.
                val nowDate = now.time
                now.timeInMillis = coupon.validFrom
                // A coupon whose validFrom is at or before now shows its expiry date. A coupon
                // starting later, such as one valid from tomorrow, shows its start date instead.
                val isAvailable = nowDate >= now.time
                if (isAvailable) {
                    item.setValidityText(
                        getString(R.string.coupon_card_expires) + " " + AppUtils.formatDateTime(coupon.validTo)
                    )
                } else {
                    item.setValidityText(
                        getString(R.string.coupon_card_valid_from) + " " + AppUtils.formatDateTime(coupon.validFrom)
                    )
                }
                // 1 marks an available coupon, 0 an expired one
                couponData.state = 1
                item.isEnabled = true
                items.add(item)
            }
        }
        if (!pastList.isNullOrEmpty()) {
            if (isFirstPage) {
                val slmodel = HeaderModel()
                slmodel.text = getString(R.string.coupon_section_header_past_coupon)
                val item = HeaderItem(slmodel)
                // The padding only applies when an available header came first, which separates
                // the two sections.
                if (sectionCount > 0) {
                    val paddingTop = AppUtils.Dp2px(10.0f, requireContext())
                    slmodel.paddingTop = paddingTop
                }
                items.add(item)
                ++sectionCount
            }

            for (coupon in pastList) {
                val couponData = CouponData()
                couponData.title = coupon.title
                couponData.convertFrom = AppUtils.formatDateTime(coupon.convertFrom)
                couponData.convertTo = AppUtils.formatDateTime(coupon.convertTo)
                couponData.description = coupon.description
                couponData.summary = coupon.formatSummary(requireContext())
                couponData.webUrl = coupon.webUrl.let {
                    if (!it.isNullOrEmpty()) it else "https://scooter-service.example/"
                }
                val item = CouponCardItem(couponData)
                item.setValidityText(
                    getString(R.string.coupon_card_expires) + " " + AppUtils.formatDateTime(coupon.validTo)
                )
                couponData.state = 0
                couponData.label = getString(R.string.coupon_card_label_expired)
                item.isEnabled = true
                items.add(item)
            }
        }
        // a "more" entry is appended while further pages exist
        val nextCursor = response.nextCursor
        if (!nextCursor.isNullOrEmpty()) {
            val label = LabelModel(getString(R.string.trip_history_more))
            label.count = 1
            items.add(label)
        }
        return items
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun onItemClick(position: Int, view: View) {
        // Negative positions are ignored, and only a tap on a LabelModel row starts the next-page
        // fetch. The fetch runs in the view model's scope, so leaving the view does not cancel it.
        if (position >= 0 && items[position] is LabelModel) {
            viewModel.viewModelScope.launch {
                viewModel.fetchNextPromotions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments bundle, and a missing key
        // defaults to showing the back button.
        showCloseButton =
            requireArguments().getBoolean("arg_show_close", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = DataBindingUtil.inflate<CouponListBindingBase>(
            inflater, R.layout.fragment_promotion_history, container, false, null
        )
        binding = inflatedBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the add in onViewCreated, so a recreated view does not leave a second listener
        // on the activity.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
    }

    override fun refresh() {}

    override fun onRefresh() {
        // A swipe reloads from the first page; the promotions observer then replaces all rows and
        // stops the spinner.
        viewModel.viewModelScope.launch {
            viewModel.fetchFirstPromotions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
        // Exactly one of the two button layouts is made visible, depending on the argument read in
        // onCreate.
        if (showCloseButton) {
            binding.backButtonLayout.hide()
            binding.closeButtonLayout.setVisibility(View.VISIBLE)
        } else {
            binding.backButtonLayout.setVisibility(View.VISIBLE)
            binding.closeButtonLayout.hide()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.couponRecyclerView.setLayoutManager(layoutManager)
        val items = ArrayList<Any>()
        // The adapter starts empty, and its rows arrive only through the two observers below.
        adapter = ReceiptItemAdapter(context, items).also {
            it.listener = this
            it.loadMoreListener = this
        }
        binding.couponRecyclerView.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        // Scoped to this fragment, so the same view model and its LiveData survive a view being
        // recreated.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[PromotionViewModel::class.java]
        viewModel.promotions.observe(viewLifecycleOwner, Observer<Any?> { value ->
            val result = value as Resource<*>
            // While a Resource is loading the spinner shows. Once loading ends, data replaces
            // every row and sectionCount is reset. A result without data only stops the spinner
            // and leaves the list as it was.
            if (result.isNotLoading) {
                if (result.hasData()) {
                    (result.data as CooperatedPromotionsApiResponse?)?.let { data ->
                        this.items = buildCouponItems(data, true)
                        this.items.size
                        adapter.replaceItems(this.items)
                    }
                }
                setRefreshing(false)
            } else {
                setRefreshing(true)
            }
        })
        viewModel.morePromotions.observe(viewLifecycleOwner, Observer<Any?> { value ->
            val result = value as Resource<*>
            if (result.isNotLoading) {
                if (result.hasData()) {
                    (result.data as CooperatedPromotionsApiResponse?)?.let { data ->
                        // the trailing "more" entry is replaced by the next page
                        val index = this.items.size
                        // Relies on the last row being the tapped "more" label. The list and the
                        // adapter each drop it before the new page is added, which keeps their
                        // positions aligned for later clicks.
                        this.items.removeAt(index - 1)
                        adapter.removeLastItem()
                        val newItems = buildCouponItems(data, false)
                        this.items.addAll(newItems)
                        adapter.appendItems(newItems)
                    }
                }
                setRefreshing(false)
            } else {
                setRefreshing(true)
            }
        })

        // Starts the first load 100 ms after view creation on the main thread. The spinner is set
        // here at once rather than waiting for a loading state from promotions.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.viewModelScope.launch { viewModel.fetchFirstPromotions() }
        }, 100L)
    }

    companion object {
        val ZERO = 0
    }
}
