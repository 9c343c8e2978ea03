/*
 * Shows the address a promotion verification email goes to and lets the user resend it, edit the
 * address, or continue. The coupon id and email are packed as arguments by newInstance and read
 * back in onCreate. button2 calls the view model's sendEmail only while enabled is true. The
 * sendEmail result is observed to show either a sent dialog or an error dialog chosen from the
 * HTTP status and the error_code in the error body. The checkEmail result either closes the screen
 * or reveals a warning label. Every click and result handler casts the host activity to
 * MainActivity.
 */
package promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.BindingInflater
import app.databinding.NotifyEmailBindingBase
import app.dialog2.AlertDialogs
import app.dialog2.LegacyBaseFragment
import org.json.JSONObject
import app.util.AppUtils
import api.response.PromotionVeriApiResponse
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity

class PromotionCheckEmailFragment : LegacyBaseFragment() {

    private lateinit var binding: NotifyEmailBindingBase
    private lateinit var couponId: String
    private lateinit var email: String
    private lateinit var viewModel: PromotionViewModel
    private lateinit var dialogHelper: AlertDialogs
    /**
     * Cleared by the first resend tap and never set back anywhere in this fragment, so later taps
     * do nothing.
     */
    @JvmField var enabled = true

    companion object Factory {
        fun newInstance(couponId: String, email: String) =
            PromotionCheckEmailFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_coupon_id", couponId)
                    putString("arg_email", email)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to empty strings, but requireArguments still throws if no bundle
        // was set.
        couponId = requireArguments().getString("arg_coupon_id", "")
        email = requireArguments().getString("arg_email", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = BindingInflater.inflate(
            inflater,
            R.layout.fragment_promotion_check_email,
            container,
            false,
            null
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment rather than its view, so the view model survives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[PromotionViewModel::class.java]
        dialogHelper = AlertDialogs(context)

        // Tied to viewLifecycleOwner so observers detach with the view and are not stacked when it
        // is recreated.
        viewModel.sendEmailResult.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful()) {
                dialogHelper.showVerificationSentDialog(email)
            } else {
                // A null error body, invalid JSON or a missing error_code key all give an empty
                // string, which matches no code below and falls through to the generic messages.
                val body = try {
                    JSONObject(response.errorBody()!!.string()).
                            get("error_code").toString()
                } catch (e: Exception) {
                    ""
                }
                val statusCode = response.code()

                // Connectivity is checked only after the failed response arrives; offline, the
                // network dialog replaces any status-based message.
                if (!AppUtils.hasInternetConnection(context)) {
                    AlertDialogs.showNetworkErrorDialog(context)
                } else {
                    // Codes are matched by substring. For example, 400 with I01 gives the
                    // already-verified template filled with the history entry label, 404 with I02
                    // asks to contact support, and 500 gets try again later.
                    val description = when (statusCode) {
                        // Under 400, E02 and any unrecognised code both show verification failed;
                        // only I01 differs.
                        400 ->
                            if (body.contains("E02")) {
                                getString(R.string.promotion_program_verification_failed)
                            } else if (body.contains("I01")) {
                                val templateString = getString(R.string.promotion_program_verification_already_verified)
                                templateString.format(getString(R.string.promotion_program_history_entry))
                            } else {
                                getString(R.string.promotion_program_verification_failed)
                            }
                        429 -> getString(R.string.error_caption_too_many_request)
                        404 ->
                            if (body.contains("I02")) {
                                getString(R.string.error_dialog_body_contact_support)
                            } else {
                                getString(R.string.error_caption_coupon_try_again_later)
                            }
                        else -> getString(R.string.error_caption_coupon_try_again_later)
                    }
                    dialogHelper.showErrorDialog(description)
                }
            }
        }

        viewModel.checkEmailResult.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful()) {
                // A null body or a status other than 1 is treated like a failed request and shows
                // the warning label.
                val body = response.body() as PromotionVeriApiResponse?
                if (body?.status == 1) {
                    (activity as MainActivity).onClickClose(view)
                } else {
                    // Display warning msg
                    binding.nextButtonLabel.visibility = View.VISIBLE
                }
            } else {
                // Display warning msg
                binding.nextButtonLabel.visibility = View.VISIBLE
            }
        }
        binding.titleDecText.text = email

        binding.editEmailButton.setOnClickListener {
            (activity as MainActivity).onDismissAllFragment(it)
        }

        binding.nextButton.setOnClickListener {
            (activity as MainActivity).onClickClose(it)
        }

        binding.button2.setOnClickListener {
            if (enabled) {
                // enabled is cleared right after the request starts, so a quick second tap sends
                // nothing. It is never restored, so even a failed send cannot be retried from this
                // button.
                viewModel.sendEmail(couponId, email)
                enabled = false
            }
        }
    }
}
