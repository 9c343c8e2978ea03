package app.pass

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.model.TravelPassPlan
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.user.pass.PassPlanView

/**
 * Pages the plans on sale in the plan view, one PassPlanCardFragment each; buying goes through the
 * pass page, which the purchase sheet hands back to when dismissed.
 */
fun PassPlanView.bindData(plans: List<TravelPassPlan>, passFragment: TravelPassFragment) {
    findViewById<ViewPager>(R.id.plan_view_pager).adapter = object : FragmentStatePagerAdapter(
        passFragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount() = plans.size

        override fun getItem(position: Int): Fragment = PassPlanCardFragment().also {
            it.arguments = Bundle().apply { putParcelable("key_pass_plan", plans[position]) }
            it.passFragment = passFragment
        }
    }
}
