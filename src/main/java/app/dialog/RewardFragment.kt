/*
 * Shows the reward landing screen: its content stays hidden until a RewardViewModel, shared at
 * activity scope, finishes updating. Each resume asks the model to refresh; its updating flag
 * drives the progress overlay and a state-specific analytics event, and a true loading flag opens
 * a network error dialog. Both buttons open external pages through openUrl. A back-stack listener
 * is added to the activity's fragment manager in onViewCreated and removed in onDestroyView.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AbstractRewardActivateBinding
import app.dialog2.LegacyBaseFragment
import app.dialog2.AlertDialogs
import logging.Logger2
import app.util.Analytics
import app.util.applyTopMargin
import com.galmetia.goshare.R

class RewardFragment : LegacyBaseFragment() {

    private lateinit var binding: AbstractRewardActivateBinding
    lateinit var viewModel: RewardViewModel

    private val lifecycleCallbacks = BackStackListener(this)
    /**
     * Any exception from starting the view intent, such as no app being able to handle it, is
     * logged rather than thrown.
     */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ex: Exception) {
            Logger2.logException(ex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reward_land, container, false)
        // Hidden until the updating observer sees false, so content does not show under the
        // progress overlay.
        binding.contentScroll.visibility = View.GONE
        binding.lifecycleOwner = this
        applyTopMargin(binding.btnClose, this)
        binding.activateButton.setOnClickListener { openUrl("https://rewards.example/activate") }
        binding.learnMoreText.setOnClickListener { openUrl("https://rewards.example/learn-more") }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(lifecycleCallbacks)
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so this lateinit property is already set when it is
        // read here.
        viewModel.refreshRewardState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the same model instance outlives this fragment's view.
        val vm = ViewModelProvider(requireActivity(), viewModelFactory)[RewardViewModel::class.java]
        binding.setViewModel(vm)
        viewModel = vm

        vm.loading.observe(viewLifecycleOwner) {
            if (it) {
                AlertDialogs.showNetworkErrorDialog(requireActivity())
                    .setOnDismissListener(DialogDismissListener(this))
            }
        }
        vm.updating.observe(viewLifecycleOwner) {
            binding.progressLayout.visibility = if (it) View.VISIBLE else View.GONE
            // Reached after both success and failure, so the event logged follows whatever
            // rewardState holds then, which is ACTIVATED_NOW if it was never set.
            if (it.not()) {
                when (vm.rewardState.value ) {
                    RewardState.ACTIVATED_NOW -> Analytics.logEvent("goshare_view_rewards_landing_activate")
                    RewardState.ACTIVATED_LATER -> Analytics.logEvent("goshare_view_rewards_landing_apply_card")
                    RewardState.ALREADY_ACTIVATED -> Analytics.logEvent("goshare_view_rewards_landing_earn_more")
                    else -> {}
                }
                binding.contentScroll.visibility =  View.VISIBLE
            }
        }
        activity?.supportFragmentManager?.addOnBackStackChangedListener(lifecycleCallbacks)
    }
}
