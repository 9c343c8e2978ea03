/*
 * Lists benefit cards from a caller-owned ArrayList using a single view type. Each card shows its
 * item's drawable as background and opens the item's url in a custom tab when tapped. replaceItems
 * edits that same list in place.
 */
package app.pass

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galmetia.goshare.R

class BenefitAdapter(context: Context, private val items: ArrayList<PassBenefitItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pass_benefit_item, parent, false)
        return BenefitViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lastIndex = items.size - 1
        (holder as BenefitViewHolder).run {
            val item = items[position]
            benefitLayout.setBackgroundResource(item.imageResId)
            // The listener is set again on every bind, so a recycled holder opens the url of the
            // item it now shows.
            benefitLayout.setOnClickListener {
                item.run {
                    itemView.context.openInCustomTabs(
                        url = url,
                        customTabsColor = benefitCardBackgroundColor(),
                        dismissButton = R.drawable.ic_cancel_custom_tab,
                    )
                }
            }
        }
    }

    /** Shows newItems instead of the current cards (the caller notifies the change). */
    fun replaceItems(newItems: List<PassBenefitItem>) {
        // Because the list is cleared first, passing this adapter's own list would leave it empty.
        items.clear()
        items.addAll(newItems)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
