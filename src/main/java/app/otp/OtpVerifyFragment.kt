/*
 * Shows a one-time-code entry screen for a phone number passed in the arguments, requests a code
 * when the view is created, and submits the entered code to a fragment-scoped SignUpViewModel.
 * Three LiveData observers drive the screen: the phone-number result shows or clears the error
 * line, the timer result switches the resend caption between its states, and the resend result
 * toggles loading and, on success, swaps this screen for AssociationFinishFragment. The binding is
 * created in onCreateView, and the view model and button animator are created in onViewCreated.
 * requestOtp, submitOtp and setButtonLoading can therefore only run after onViewCreated.
 */
package app.otp

import android.content.Context
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import app.databinding.OtpBindingBase
import app.dialog2.AlertDialogs
import app.country.ErrorDetail
import com.galmetia.goshare.ui.base.custom.otp.OtpCompletionListener
import app.result2.Resource
import app.util.AppUtils
import app.util.toInternationalPhone
import app.util.toNationalNumber
import app.ui.widget.ButtonAnimator

class OtpVerifyFragment : BaseAssociationFragment(), OtpCompletionListener {
    lateinit var binding: OtpBindingBase
    private lateinit var viewModel: SignUpViewModel
    /**
     * Falls back to an empty id when the argument is absent, and that empty value is still sent by
     * submitOtp.
     */
    private var ggrUserId = ""
    /**
     * Stays null when the argument is absent; in that case no code is requested in onViewCreated
     * or requestOtp.
     */
    private var phoneNumber: String? = null
    private lateinit var buttonLoadingAnimHelper: ButtonAnimator

    /**
     * A completed code is submitted at once, so the user does not have to press the button.
     */
    override fun onOtpComplete(otp: String) {
        binding.button2.isEnabled = true
        submitOtp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_association_verify,
            container,
            false
        )
        // The layout's viewModel variable holds the fragment itself, so the layout's bindings
        // refer to this fragment.
        binding.viewModel = this
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard(binding.otpView)
    }

    override fun onResume() {
        super.onResume()
        // Gives the code field focus on every resume so typing goes straight into it.
        binding.otpView.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first because phoneNumber is used further down and caller is later
        // passed on to the finish screen.
        arguments?.run {
            ggrUserId = getString(GGR_USER_ID_ARG) ?: ""
            phoneNumber = getString(PHONE_NUMBER_ARG)
            binding.subtitleText.text = "${phoneNumber?.let {
                toInternationalPhone(
                    view.context,
                    it
                )
            }} ${phoneNumber?.let { toNationalNumber(view.context, it) }}"
            // Sets the inherited caller, which is forwarded unchanged to AssociationFinishFragment
            // on success.
            caller = getString(CALLER_ARG) ?: ""
        }

        binding.otpView.apply {
            setOtpCompletionListener(this@OtpVerifyFragment)
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The button is enabled only at exactly six characters, for example five keeps
                    // it disabled. Any edit also clears a shown error.
                    binding.button2.isEnabled = s.length == 6
                    setErrorVisible(false)
                }

                override fun afterTextChanged(s: Editable) {
                }
            }

            addTextChangedListener(textWatcher)

            // Done submits only when the button is enabled, which means six characters. It returns
            // true to consume the action; otherwise it returns false so default handling goes on.
            val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && binding.button2.isEnabled) {
                    submitOtp()
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener false
            }

            setOnEditorActionListener(onEditorActionListener)

            // Any focus change, gained or lost, clears a visible error.
            onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                if (binding.iconImage.visibility == View.VISIBLE) {
                    setErrorVisible(false)
                }
            }
        }

        binding.backButton.setOnClickListener {
            (requireActivity() as MainActivity).supportFragmentManager.popBackStack()
        }

        val context = context
        // Must be created before the resend observer can call setButtonLoading, since the field is
        // lateinit.
        buttonLoadingAnimHelper = ButtonAnimator(context, binding.button2)

        viewModel = ViewModelProvider(this, viewModelFactory).get(SignUpViewModel::class.java)

        // While a countdown is still running no new code is requested; an error result carrying
        // E100 is set instead.
        phoneNumber?.let {
            if (viewModel.isTimerRunning) {
                viewModel.setPhoneNumberResult(Resource.error(0, "", "E100"))
            } else {
                viewModel.postPhoneNumber(it)
            }
        }

        // Loading clears the error. A finished result without data is treated as an error, and its
        // data is read as the error-code string. Results with data are ignored here.
        viewModel.phoneNumberResultView.observe(
            viewLifecycleOwner
        )
        { resource ->
            if (resource.isLoading()) {
                setErrorVisible(false)
            } else {
                if (!resource.hasData()) {
                    showErrorMessage(resource.data as String?)
                    setErrorVisible(true)
                }
            }
        }

        // Loading states are skipped. With data, the ErrorDetail's countdown selects the caption
        // state and its message is the text shown in the caption.
        viewModel.timerResultView.observe(
            viewLifecycleOwner
        )
        { resource ->
            if (resource.isLoading()) return@observe
            if (resource.hasData()) {
                with(resource.data as ErrorDetail?) {
                    this?.let {
                        updateResendCaption(
                            it.countdown,
                            it.message
                        )
                    }
                }
            } else {
                // On error the caption falls back to state 0, which shows the enabled resend
                // button, before the title is set.
                updateResendCaption(0, "")
                with(resource.data as ErrorDetail?) {
                    this?.let {
                        when {
                            // Codes here are compared ignoring case; any other code, or a null
                            // errorCode, goes to the connectivity check below.
                            it.errorCode.equals("E07", ignoreCase = true) -> binding.titleText.setText(R.string.error_dialog_body_try_again_later)
                            it.errorCode.equals("E100", ignoreCase = true) -> binding.titleText.setText(R.string.error_caption_too_many_request)
                            it.errorCode.equals("E05", ignoreCase = true) -> binding.titleText.setText(R.string.login_caption_blacklist)
                            else -> {
                                if (!AppUtils.hasInternetConnection(getContext())) {
                                    binding.titleText.setText(R.string.error_dialog_title_network_issue)
                                    AlertDialogs.showNetworkErrorDialog(getContext())
                                } else {
                                    binding.titleText.setText(R.string.error_dialog_body_try_again_later)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Loading animates the button and locks input. A result with data leaves this screen for
        // the finish screen; otherwise the data is read as an error code and shown.
        viewModel.resendResultView.observe(
            viewLifecycleOwner
        )
        { resource ->
            TAG
            resource.isLoading()
            if (resource.isLoading()) {
                setButtonLoading(true)
                setErrorVisible(false)
            } else {
                setButtonLoading(false)
                if (resource.hasData()) {
                    (requireActivity() as MainActivity).apply {
                        // This screen is popped from the back stack before the finish fragment is
                        // put in through the activity.
                        supportFragmentManager.popBackStack()
                        replaceFragment(
                            AssociationFinishFragment().apply {
                                arguments = Bundle().apply {
                                    // The fragment's caller, not the activity's.
                                    putString(
                                        CALLER_ARG,
                                        this@OtpVerifyFragment.caller
                                    )
                                }
                            },
                            AssociationFinishFragment.TAG,
                            null
                        )
                    }
                } else {
                    showErrorMessage(resource.data as String?)
                    setErrorVisible(true)
                }
            }
        }

        viewModel.startCountdown()
    }

    /**
     * Hiding also clears the title text, but showing leaves it untouched. Callers therefore set
     * the message with showErrorMessage first and then call this with true.
     */
    private fun setErrorVisible(visible: Boolean) {
        binding.iconImage.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            binding.titleText.text = ""
        }
    }

    /**
     * Matches codes exactly and case-sensitively, unlike the timer observer. A01 and A02 share one
     * text. A null or unknown code shows a network dialog and title when there is no connection,
     * and the generic text otherwise.
     */
    private fun showErrorMessage(errorCode: String?) {
        when (errorCode) {
            "A03" -> binding.titleText.text = getString(R.string.error_caption_code_expired)
            "A05" -> binding.titleText.text = getString(R.string.error_caption_enter_correct_code)
            "A01" -> binding.titleText.text =
                getString(R.string.error_dialog_body_try_again_later)
            "A02" -> binding.titleText.text =
                getString(R.string.error_dialog_body_try_again_later)

            "A04" -> binding.titleText.text = getString(R.string.error_caption_too_many_request)
            "E05" -> binding.titleText.text = getString(R.string.login_caption_blacklist)
            else -> {
                if (!AppUtils.hasInternetConnection(getContext())) {
                    AlertDialogs.showNetworkErrorDialog(getContext())
                    binding.titleText.text = getString(R.string.error_dialog_title_network_issue)
                } else {
                    binding.titleText.text =
                        getString(R.string.error_dialog_body_try_again_later)
                }
            }
        }
    }

    /**
     * State 0 offers an enabled resend button, state 1 hides it and says a code was sent, and
     * state 2 builds the countdown caption. Any other state leaves the views as they are.
     */
    private fun updateResendCaption(state: Int, countdown: String) {
        when (state) {
            0 -> {
                binding.messageText.text = getString(R.string.login_caption_opt_resend_code)
                binding.primaryButton.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                    text = getString(R.string.button_resend)
                }
            }
            1 -> {
                binding.messageText.text = getString(R.string.login_caption_opt_code_sent)
                binding.primaryButton.visibility = View.GONE
            }
            2 -> {
                val textView = binding.messageText
                val text = getText(R.string.login_caption_opt_resend_countdown)
                // getText returns a SpannedString only for styled resources, so this caption must
                // contain annotation markup.
                val spanned = text as SpannedString
                val annotations =
                    spanned.getSpans(0, spanned.length, android.text.Annotation::class.java)
                val builder = SpannableStringBuilder(spanned)
                // The annotated part of the caption is tinted and replaced by the countdown.
                for (annotation in annotations) {
                    // Only annotations with key font and value title_emphasis are used. For
                    // example, with countdown 0:45 the annotated range becomes 0:45 and the text
                    // around it stays unchanged.
                    if (annotation.key.equals("font", ignoreCase = true) &&
                        annotation.value.equals("title_emphasis", ignoreCase = true)
                    ) {
                        builder.apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        textView.context,
                                        R.color.dark_aqua
                                    )
                                ),
                                spanned.getSpanStart(annotation),
                                spanned.getSpanEnd(annotation),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            replace(
                                spanned.getSpanStart(annotation),
                                spanned.getSpanEnd(annotation),
                                countdown
                            )
                        }
                    }
                }
                textView.text = builder
                binding.primaryButton.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun setButtonLoading(isLoading: Boolean) {
        // While loading, the code field and content layout are disabled, so the code cannot be
        // edited during a request.
        buttonLoadingAnimHelper.setAnimating(isLoading)
        binding.otpView.isEnabled = !isLoading
        binding.contentLayout.isEnabled = !isLoading
    }

    /**
     * Uses the given view's window token, so the view must be attached to a window for the
     * keyboard to close.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The resend button: asks for a new code to the same number. */
    fun requestOtp() {
        // Unlike onViewCreated, this does not check whether the timer is running before
        // requesting.
        phoneNumber?.let { viewModel.postPhoneNumber(it) }
    }

    fun submitOtp() {
        hideKeyboard(binding.otpView)
        // Sends whatever text the field holds. The six-character rule is enforced only by
        // onOtpComplete and the Done and button gating.
        viewModel.verifyOtp(ggrUserId, binding.otpView.text.toString())
    }

    companion object {
        /**
         * Nullable because simpleName can be null.
         */
        val TAG: String? = OtpVerifyFragment::class.simpleName
    }
}
