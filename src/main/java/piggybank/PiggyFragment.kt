/*
 * Hosts the piggy-bank screen. It obtains a TripBonusViewModel and observes its result, then
 * either swaps a redeemed or pending card into a frame or shows an error dialog. The host activity
 * must implement PiggyActionListener, which onAttach casts and which handles navigation and URL
 * opening. Loading starts from onViewCreated after a short delay. A confirmed redeem calls
 * redeemPiggy, and the next result emission rebuilds the card through the same observer. The
 * progress overlay is visible while the result is loading and hidden once it settles.
 */
package piggybank

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.viewModelScope
import app.databinding.PiggyProgressBindingBase
import app.dialog2.AlertDialogs
import app.dialog2.LegacyBaseFragment
import app.util.AppUtils
import app.util.formatCount
import app.util.applyTopMargin
import com.galmetia.goshare.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PiggyFragment : LegacyBaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * A missing connection always wins. Otherwise check decides the dialog: with true,
         * confirming the try-again dialog also navigates back; with false, the dialog is shown
         * with no callback.
         */
        fun showPermissionPrompt(fragment: PiggyFragment, check: Boolean) {
            if (!AppUtils.hasInternetConnection(fragment.requireActivity())) {
                AlertDialogs.showNetworkErrorDialog(fragment.requireActivity())
            } else if (check) {
                AlertDialogs(fragment.requireActivity()).showTryAgainLaterDialog(object : AlertDialogs.ActionCallback {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        fragment.actionListener.navigateBack()
                    }
                })
            } else {
                AlertDialogs(fragment.requireActivity()).showTryAgainLaterDialog(null)
            }
        }
    }

    private lateinit var binding: PiggyProgressBindingBase
    private lateinit var mViewModel: TripBonusViewModel
    private lateinit var actionListener: PiggyActionListener

    interface PiggyActionListener {
        fun openUrl(uri: String)
        fun navigateBack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement PiggyActionListener.
        actionListener = context as PiggyActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_piggy_bank, container, false)
        binding.setPresenter()

        binding.closeBtnLayout.findViewById<View>(R.id.back_btn).setOnClickListener {
            actionListener.navigateBack()
        }
        applyTopMargin(binding.closeBtnLayout, this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModelFactory comes from the base class. The ViewModel is scoped to this fragment, so
        // it outlives a recreation of the fragment's view.
        mViewModel = ViewModelProvider(this, viewModelFactory).get()
        mViewModel.result.observe(viewLifecycleOwner) {
            when {
                it.isNotLoading() -> {
                    if (it.hasData()) {
                        binding.piggyLayout.visibility = View.VISIBLE
                        // The frame is cleared before each successful emission, so exactly one
                        // card remains, chosen by isCouponRedeemed.
                        it.data?.let { bonus ->
                            binding.piggyframeLayout.removeAllViews()
                            binding.piggyframeLayout.addView(if (bonus.isCouponRedeemed) // if it is redeemed, then
                                RedeemedPiggyView(requireActivity(), bonus) {
                                    actionListener.openUrl(getString(R.string.piggy_bank_learn_more_url))
                                } else PendingPiggyView(requireActivity(), bonus, {
                                actionListener.openUrl(getString(R.string.piggy_bank_learn_more_url))
                            }, { // show redeem dialog
                                val context = requireActivity()
                                // The amount in the dialog comes from the LiveData value when the
                                // click happens, not from the bonus the card was built with; if
                                // that value has no data, the format argument is null.
                                AlertDialogs(context).showDialog(
                                        context.getString(R.string.general_title_reminder),
                                        context.getString(R.string.piggybank_redeem_popup_content, mViewModel.result.value?.data?.let { data -> formatCount(data.redeemValue) }),
                                        context.getString(R.string.general_button_confirm), context.getString(R.string.general_button_cancel), object : AlertDialogs.ActionCallback {
                                    override fun onCancel() {
                                    }

                                    override fun onConfirm() {
                                        // Connectivity is checked again when the user confirms.
                                        // redeemPiggy runs only when online, and its outcome
                                        // returns through the result observer above.
                                        if (AppUtils.hasInternetConnection(requireActivity())) {
                                            mViewModel.redeemPiggy()
                                        } else {
                                            AlertDialogs.showNetworkErrorDialog(requireActivity())
                                        }
                                    }
                                }
                                )
                            }, {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.citi_card_apply_now_url))))
                            })
                            )
                            // Once a card exists, the progress overlay gets a translucent
                            // background, so later loads dim the card instead of covering it.
                            binding.progressLayout.setBackgroundColor(requireActivity().getColor(R.color.grey_500_transparent))
                        }
                    } else {
                        // Before any card has been shown, every failure uses the dialog that
                        // navigates back on confirm. Once a card is shown, only 401 and 404 do; a
                        // 500, for example, leaves the user on the existing card.
                        if (binding.piggyframeLayout.childCount == 0) {
                            showPermissionPrompt(this, true)
                        } else {
                            when (it.errorCode) {
                                401, 404 -> showPermissionPrompt(this, true)
                                else -> showPermissionPrompt(this, false)
                            }
                        }
                    }
                    // This runs after both success and failure, so the overlay hides whenever a
                    // load has finished.
                    binding.progressLayout.visibility = View.GONE
                }
                else -> {
                    binding.progressLayout.visibility = View.VISIBLE
                }
            }
        }
        // The coroutine runs in viewModelScope, so the load belongs to the ViewModel and is not
        // cancelled with the view. Every call to onViewCreated, including after the view is
        // recreated, starts another load.
        mViewModel.viewModelScope.launch { // delayed initial load
            delay(100L)
            mViewModel.loadPiggy()
        }

    }
}
