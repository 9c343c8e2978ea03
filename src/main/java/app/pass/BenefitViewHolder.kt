/*
 * Keeps the layout_benefit view, looked up once per holder so binds need no new search.
 */
package app.pass

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmetia.goshare.R

class BenefitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val benefitLayout: View = itemView.findViewById(R.id.layout_benefit)
}
