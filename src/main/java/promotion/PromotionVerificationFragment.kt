/*
 * Screen where the user enters an email to verify for a promotion coupon. The arguments carry the
 * coupon id, the title and an optional prefilled email; a prefilled email forwards straight to
 * PromotionCheckEmailFragment once the view exists. Otherwise the field gets focus, typing enables
 * the send button only for a well-formed address, and sending goes through
 * PromotionViewModel.sendEmailVerification. The sendEmailResult observer either opens the
 * check-email screen on success or turns the HTTP status and error_code into an inline error.
 */
package promotion

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dialog2.LegacyBaseFragment
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import app.databinding.EmailVerifyBinding
import android.view.inputmethod.EditorInfo
import org.json.JSONObject

class PromotionVerificationFragment : LegacyBaseFragment() {
    private lateinit var binding: EmailVerifyBinding
    private lateinit var promotionTitle: String
    private lateinit var couponId: String
    /**
     * Starts as the argument value, then holds the field text captured when the last send began;
     * the success handler forwards this value.
     */
    private lateinit var email: String
    /**
     * True only when the arguments held a non-empty email; cleared after the one automatic
     * forward, so a later onViewCreated on the same instance shows the field instead of forwarding
     * again.
     */
    private var hasInitialEmail: Boolean = false

    private lateinit var viewModel: PromotionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set; missing keys fall back to empty strings,
        // so the lateinit fields are set before the view is built.
        couponId = requireArguments().getString("arg_coupon_id", "")
        promotionTitle = requireArguments().getString("arg_promotion_title", "")
        email = requireArguments().getString("arg_promotion_email", "")
        hasInitialEmail = !TextUtils.isEmpty(email)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_verification, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.eventTitleText.text = promotionTitle
        // Scoped to this fragment, so the results observed below come only from sends made on this
        // screen.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PromotionViewModel::class.java)

        // Runs for each posted Response: success opens PromotionCheckEmailFragment with the email
        // captured by sendEmailVerification, and any other status shows an inline error.
        viewModel.sendEmailResult.observe(viewLifecycleOwner) { resource ->
            resource.isSuccessful
            resource.code()

            if (resource.isSuccessful) {
                val openTarget: Fragment = PromotionCheckEmailFragment.newInstance(couponId, email)
                (activity as MainActivity).replaceFragment(openTarget, openTarget.tag, null)
            } else {
                resource.code()
                var errorMessage: String
                // Example: a 400 whose error_code contains E02 shows the verification-failed text,
                // one containing I01 shows the already-verified text naming the history entry, and
                // any other or unreadable body asks for a valid email; 429 reports too many
                // requests, and every other status asks to try again later.
                when (resource.code()) {
                    400 -> {
                        resource.errorBody().toString()
                        val errorCode = try {
                            // Any failure here, including a null error body or a body that is not
                            // JSON, yields an empty code, which lands in the valid-email branch.
                            JSONObject(resource.errorBody()!!.string()).get("error_code").toString()
                        } catch (e: Exception) {
                            ""
                        }
                        errorMessage = if (errorCode.contains("E02")) {
                            getString(R.string.promotion_program_verification_failed)
                        } else if (errorCode.contains("I01")) {
                            getString(
                                    R.string.promotion_program_verification_already_verified,
                                    getString(R.string.promotion_program_history_entry)
                            )
                        } else {
                            getString(R.string.error_caption_enter_valid_email)
                        }
                    }
                    429 -> errorMessage = getString(R.string.error_caption_too_many_request)
                    403 -> errorMessage = getString(R.string.error_dialog_body_try_again_later)
                    else -> errorMessage = getString(R.string.error_dialog_body_try_again_later)
                }
                showErrorMessage(errorMessage, true)
            }
        }

        binding.sendCodeButton.setOnClickListener {
            // Was ButtonClickListener kind 13: the button asks for the verification email.
            sendEmailVerification()
        }

        binding.emailEditText.setOnFocusChangeListener { v, hasFocus ->
            // Was FocusChangeHandler kind 0: hides the soft keyboard once the field loses focus.
            if (!hasFocus) {
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            // Every edit clears the inline error and recomputes the button: empty text disables it
            // and switches to the hint style; otherwise the button is enabled only when the text
            // matches Android's EMAIL_ADDRESS pattern.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.sendCodeButton.isEnabled = false
                    binding.emailEditText.setTextAppearance(R.style.OnBoardingInputHintTextStyle)
                } else {
                    binding.sendCodeButton.isEnabled = Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()
                    binding.emailEditText.setTextAppearance(R.style.OnBoardingInputTextStyle)
                }
                showErrorMessage("", false)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.emailEditText.setOnEditorActionListener { _, actionId, _ ->
            // Was EditorActionHandler(this): Done sends the email when the address is valid.
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.sendCodeButton.isEnabled) {
                sendEmailVerification()
                true
            } else {
                false
            }
        }
        // The text watcher is already attached, so this call sets the button state and clears the
        // error for the starting email before any typing.
        binding.emailEditText.setText(email)
        // A prefilled email forwards to the check step without sending a new verification email.
        if (hasInitialEmail) {
            hasInitialEmail = false
            val openTarget = PromotionCheckEmailFragment.newInstance(couponId, email)
            (activity as MainActivity).replaceFragment(openTarget, openTarget.tag, null)
        } else {
            binding.emailEditText.requestFocus()
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.emailEditText, 2)
        }
    }

    /**
     * Builds the fragment with the three argument keys that onCreate reads back; the key strings
     * must match on both sides.
     */
    object Factory {
        @JvmStatic
        fun newInstance(couponId: String, title: String, email: String): PromotionVerificationFragment {
            val fragment = PromotionVerificationFragment()
            val args = Bundle()
            args.putString("arg_coupon_id", couponId)
            args.putString("arg_promotion_title", title)
            args.putString("arg_promotion_email", email)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Captures the field text before the request so that the success observer forwards the address
     * that was actually sent.
     */
    fun sendEmailVerification() {
        email = binding.emailEditText.text.toString()
        viewModel.sendEmailVerification(couponId, email)
    }

    /**
     * Hiding clears the text along with the icon so no stale message remains; the message view's
     * own visibility is not changed here.
     */
    fun showErrorMessage(message: String, isShow: Boolean) {
        binding.errorIcon.visibility = (if (isShow) View.VISIBLE else View.GONE)
        if (isShow) {
            binding.errorMessage.text = message
        } else {
            binding.errorMessage.text = ""
        }
    }
}
