/*
 * Shows an about screen as a list: one enabled row for each AboutItem.all() entry, then a disabled
 * row with the app version, then a trailing header row, all fed into a ReceiptItemAdapter. The
 * fragment is the adapter's click listener. A tap maps its position back into items and, when the
 * host is a live MainActivity, opens an AboutWebFragment with that entry's title and description.
 */
package app.onboarding.editname

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.response.AboutItem
import app.databinding.AbstractStoreDetailBinding
import app.dialog2.LegacyBaseFragment
import app.receipt.adapter.CouponItem
import app.receipt.adapter.CouponModel
import app.receipt.adapter.HeaderItem
import app.receipt.adapter.HeaderModel
import app.receipt.adapter.OnItemClickListener
import app.receipt.adapter.ReceiptItemAdapter
import app.util.AppUtils
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import logging.Logger2

class AboutFragment : LegacyBaseFragment(), OnItemClickListener {
    /**
     * Loaded once per fragment instance; its order fixes both the row order built in onViewCreated
     * and the positions onItemClick resolves.
     */
    private val items: List<AboutItem> = AboutItem.all()

    private lateinit var binding: AbstractStoreDetailBinding

    override fun onItemClick(position: Int, view: View) {
        // Positions outside items are ignored, which covers the version and header rows appended
        // after the entries.
        if (position >= 0 && position < items.size) {
            val item: AboutItem = items[position]
            val title: String = getString(item.titleRes)
            val description: String = getString(item.descriptionRes)
            // getActivity() is tested for null first, so requireActivity() cannot throw here. A
            // detached, destroyed or non-MainActivity host only gets a log line.
            if (getActivity() == null || requireActivity().isDestroyed || getActivity() !is MainActivity) {
                val activity: FragmentActivity? = getActivity()
                val isDestroyed: Boolean? = activity?.isDestroyed

                Logger2.log("Failed to open fragment. activity: ${activity}, isDestroyed: ${isDestroyed}")
            } else {
                val fragment: Fragment = AboutWebFragment.newInstance(title, description, false)
                (getActivity() as MainActivity).onPermissionResult(
                    fragment,
                    fragment.tag, AppUtils.getSlideAnimIds(),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.about_fragment, container, false, null)
        this.binding.onBind()
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx: Context? = getContext()

        val layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(ctx)
        this.binding.recyclerView.setLayoutManager(layoutManager)

        // Created empty; the rows are supplied later through replaceItems once the list is built.
        val adapter: ReceiptItemAdapter = ReceiptItemAdapter(ctx, ArrayList<Any?>())
        adapter.listener = this

        // Entries go in first and in the same order as items, so row i lines up with items[i] for
        // the bounds check in onItemClick.
        val stations: MutableList<Any?> = ArrayList<Any?>()
        for (entry in items) {
            val model: CouponModel = CouponModel()
            model.state = getString(entry.titleRes)
            model.enabled = true
            model.totalCount = 2

            stations.add(CouponItem(model))
        }

        // Traced through the substring below, this constant yields "2.14.7", which fills the
        // title_version_number string.
        val mVersionName: String = "2.14.7.428"
        // Only the prefix of the version string up to its last "." is shown.
        val temp: String = mVersionName.substring(
            0,
            mVersionName.lastIndexOf(".")
        )

        // Unlike the entry rows, this row is added with enabled set to false.
        run { // 顯示版本
            val model: CouponModel = CouponModel()
            model.state = getString(R.string.title_version_number, temp)
            model.enabled = false

            stations.add(CouponItem(model))
        }

        run {
            // A default HeaderModel is appended last, after the version row.
            val model: HeaderModel = HeaderModel()

            stations.add(HeaderItem(model))
        }

        // replaceItems runs before setAdapter, so the list is complete when the RecyclerView first
        // binds.
        adapter.replaceItems(stations)

        this.binding.recyclerView.setAdapter(adapter)
    }
}
