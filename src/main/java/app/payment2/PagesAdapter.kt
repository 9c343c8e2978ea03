/*
 * Feeds a ViewPager2 with one page per expense attachment, each page an ImageFragment given that
 * attachment's URL as its argument.
 */
package app.payment2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.ExpenseAttachment

class PagesAdapter(
    activity: FragmentActivity, val items: ArrayList<ExpenseAttachment>
) : FragmentStateAdapter(activity) {


    /**
     * The count reads items at each call, so it follows the list as it stands then.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /** One ImageFragment a page, loading the attachment's URL. */
    override fun createFragment(position: Int): Fragment = ImageFragment().apply {
        arguments = Bundle().apply { putString("arg_image_url", items[position].url) }
    }
}
