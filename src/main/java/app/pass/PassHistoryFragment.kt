/*
 * Shows a paged list of pass purchases in a RecyclerView, fed by PassViewModel's passHistory and
 * moreHistory observers. A refresh, from a swipe or the delayed first call, reloads page one, and
 * createItems turns each response into a header, one PassReceiptItem per pass and, when a next
 * cursor exists, a trailing "more" label. The fragment's items list mirrors the adapter's rows,
 * because click positions index into it, so every change to one is made to the other. Tapping a
 * receipt opens PassReceiptFragment for that item's userId, and tapping the label appends the next
 * page in its place.
 */
package app.pass

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentPassHistoryBinding
import app.dialog2.LegacyBaseFragment
import app.receipt.adapter.HeaderItem
import app.receipt.adapter.HeaderModel
import app.receipt.adapter.LabelModel
import app.receipt.adapter.PassReceiptItem
import app.util.AppUtils
import app.receipt.adapter.ReceiptItemAdapter
import app.receipt.adapter.OnItemClickListener
import app.receipt.adapter.Refreshable
import api.response.TravelPassApiResponse
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import java.util.ArrayList

class PassHistoryFragment : LegacyBaseFragment(), OnItemClickListener, Refreshable,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: FragmentPassHistoryBinding

    private lateinit var viewModel: PassViewModel
    private lateinit var adapter: ReceiptItemAdapter
    /**
     * Must stay in step with the adapter's list, because onItemClick looks rows up here by
     * position; each replace, remove or append on the adapter is repeated on this list.
     */
    private var items = mutableListOf<Any>()

    override fun onItemClick(i: Int, view: View) {
        if (items.isEmpty()) return

        // A LabelModel is the "more" entry from createItems, and tapping it requests the next
        // page.
        if (i >= 0 && items[i] is LabelModel) {
            viewModel.loadMoreHistory()
            return
        }

        if (i >= 0 && items[i] is PassReceiptItem) {
            val item = items[i] as PassReceiptItem
            // An item with a null userId opens nothing. The id travels under KEY_USER_PASS_ID,
            // which PassReceiptFragment reads back in onCreateView.
            item.userId?.run {
                val fragment = PassReceiptFragment().apply {
                    arguments = Bundle().apply {
                        putString(PassReceiptFragment.KEY_USER_PASS_ID, this@run)
                    }
                }
                (activity as MainActivity).replaceFragment(
                    fragment, fragment.tag, AppUtils.getSlideAnimIds()
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = FragmentPassHistoryBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onRefresh() {
        viewModel.refreshHistory()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Scoped to this fragment, while PassReceiptFragment asks the activity for its
        // PassViewModel, so the two screens hold different instances.
        viewModel = ViewModelProvider(this, viewModelFactory)[PassViewModel::class.java]

        // The adapter starts empty, and rows appear only once passHistory delivers a non-empty
        // page.
        adapter = ReceiptItemAdapter(context, ArrayList())
        adapter.listener = this
        adapter.loadMoreListener = this

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            swipeRefreshLayout.apply {
                setOnRefreshListener(this@PassHistoryFragment)
                setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light
                )
            }
        }

        viewModel.passHistory.observe(viewLifecycleOwner) {
            if(it.isNotLoading() && it.hasData()) {
                val data = it.data
                if (data != null) {
                    // An empty first page only shows the empty layout; the adapter and items keep
                    // whatever they held before.
                    if (data.data.isEmpty()) {
                        binding.noPassReceiptLayout.visibility = View.VISIBLE
                    } else {
                        binding.noPassReceiptLayout.visibility = View.GONE
                        items = createItems(true, data)
                        adapter.replaceItems(items)
                    }
                }
            }
            // The spinner follows the loading state whether or not data arrived, so it also stops
            // on a result without data.
            binding.swipeRefreshLayout.isRefreshing = !it.isNotLoading()
        }

        viewModel.moreHistory.observe(viewLifecycleOwner) {
            if (it.isNotLoading()) {
                if (it.hasData()) {
                    val data = it.data

                    if (data != null) {
                        // Drop the trailing "more" entry before appending the next page
                        items.removeAt(items.size - 1)
                        adapter.removeLastItem()

                        // showTitle is false so an appended page adds no second header. For
                        // example, a page of 3 passes with another cursor appends 3 rows and a new
                        // label, so the list still ends with exactly one label.
                        val newItems = createItems(false, data)
                        items.addAll(newItems)
                        adapter.appendItems(newItems)
                    }
                }
            }
            binding.swipeRefreshLayout.isRefreshing = !it.isNotLoading()
        }

        // The first load runs 100 ms later on the main thread, through the same onRefresh path as
        // a swipe.
        Handler(Looper.getMainLooper()).postDelayed({
            onRefresh()
        }, 100)
    }

    private fun createItems(
        showTitle: Boolean,
        data: TravelPassApiResponse
    ): ArrayList<Any> {
        val items = ArrayList<Any>()
        // An empty page adds neither header nor rows but can still add the label if a cursor is
        // present.
        if (data.data.isNotEmpty()) {
            if (showTitle) items.add(HeaderItem(HeaderModel().apply {
                text = getString(R.string.pass_list_title)
            }))

            for(item in data.data) {
                items.add(PassReceiptItem(item))
            }
        }

        if (!data.nextCursor.isNullOrEmpty()) {
            // Added only when nextCursor is neither null nor empty, with count set to 1.
            items.add(LabelModel(getString(R.string.trip_history_more)).apply { count = 1 })
        }

        return items
    }


    /**
     * The body is empty, so a call to refresh() has no effect; the next page is requested only
     * from onItemClick.
     */
    override fun refresh() {
    }
}
