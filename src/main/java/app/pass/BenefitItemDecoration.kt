/*
 * Sets only the left offset of each benefit card, working from space and the card width; the first
 * card uses its own padding and the others use a spacing.
 */
package app.pass

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmetia.goshare.R

class BenefitItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        val childWidth = child.resources.getDimensionPixelSize(R.dimen.benefit_card_width)
        // Example: space 400 and width 300 give delta 50, so padding 16 yields a left offset of
        // -34 and spacing 8 yields -92.
        val delta = 0.5 * (space - childWidth)
        // A child without an adapter position (NO_POSITION) takes the else branch.
        if (parent.getChildAdapterPosition(child) == 0) {
            val firstLeft = -(delta - child.resources.getDimensionPixelSize(R.dimen.benefit_card_padding_first)).toInt()
            outRect.left = firstLeft

        } else {
            val otherLeft =
                -(2 * delta - child.resources.getDimensionPixelSize(R.dimen.benefit_card_spacing_item)).toInt()
            outRect.left = otherLeft

        }
    }
}
