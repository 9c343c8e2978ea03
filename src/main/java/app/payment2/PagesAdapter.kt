package app.payment2

import androidx.fragment.app.FragmentActivity
import app.model.ExpenseAttachment

class PagesAdapter(
    activity: FragmentActivity, val items: ArrayList<ExpenseAttachment>
) : n6.a_2(activity) {


    /**
     * The page count is read from items on every call.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
