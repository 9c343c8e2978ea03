/*
 * Builds the payment settings screen: it inflates the layout, takes the PaymentViewModel shared
 * through the activity, starts a background load chain, and fills in the card, rewards, invoice
 * and corporate sections as the view model's LiveData values arrive. Every navigation goes through
 * navigateTo into showFragment, which asks MainActivity to replace the current fragment. The
 * chosen payment mode is held in deductionMode: setInvoiceType writes it, and onPause saves it to
 * preferences and the view model. preferenceHelper must be set before onViewCreated runs, and
 * viewModel is only assigned partway through onViewCreated.
 */
package app.payment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.payment.PayDetailFragment
import app.databinding.PaymentSettingsBinding
import app.di.CardFieldHelper
import app.dialog.GoRewardsUrls
import app.dialog.GoRewardsWebFragment
import app.dialog2.AlertDialogs
import app.dialog2.LegacyBaseFragment
import logging.Logger2
import app.model.UserProfile
import app.util.Analytics
import app.util.AppUtils
import app.util.CryptoUtil
import com.galmetia.goshare.R
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import com.galmetia.goshare.ui.MainActivity
import com.galmetia.goshare.ui.user.reward.GoRewardsCard
import ui.corporate.CorporateDetailFragment
import ui.corporate.EnterCorporateEmailFragment

/**
 * Implements screen targeted to enable the user to configure the payment method.
 *
 */
class PaymentDetailFragment : LegacyBaseFragment(), GoRewardsCard.Listener {
	companion object {

		/**
		 * Opens the given fragment on top of the given payment detail screen.
		 */
		@JvmStatic
		fun navigateTo(fragment: PaymentDetailFragment, target: LegacyBaseFragment) {
			// Passes the target's own tag through, and showFragment falls back to the fragment's
			// tag again if this is null.
			fragment.showFragment(target, target.tag)
		}
	}

	lateinit var binding: PaymentSettingsBinding
	lateinit var viewModel: PaymentViewModel
	lateinit var alertDialogHelper: AlertDialogs
	/**
	 * Payment mode saved by onPause: 1 is stored as 1, and any other value is stored as 0.
	 */
	var deductionMode = 0
	var timestamp = 0L
	/**
	 * Text passed to the verification-sent dialog when loadingResult succeeds.
	 */
	var errorMessage = ""
	/**
	 * Passed to the activation URL builder when the rewards card is not yet activated; it may be
	 * null.
	 */
	var webConfig: UserProfile? = null
	lateinit var preferenceHelper: PreferenceHelper

	/**
	 * Generates new instance of the listener.
	 */
	val clickListener = PaymentClickListener(this, 0)

	/**
	 * Generates new instance of the listener.
	 */
	val actionClickListener = ActionClickListener(this, 0)

	/**
	 * Generates new instance of the listener.
	 */
	val visibilityClickListener = View.OnClickListener {
		// Was MultiClickListener kind 6: the pay detail list.
		navigateTo(this, PayDetailFragment())
	}

	/**
	 * Generates new instance of the listener.
	 */
	val corporateClickListener = View.OnClickListener {
		// Was IndexedClickListener kind 7: a corporate member sees the plan's detail, anyone else
		// enters a business email first.
		navigateTo(this, if (preferenceHelper.corporateVip || preferenceHelper.corporateBasic) CorporateDetailFragment() else EnterCorporateEmailFragment())
	}

	/**
	 * An activated card opens a URL built from the decrypted base address, the user-token path and
	 * the locale tag, with the factory flag true. Otherwise it opens the activation URL built from
	 * webConfig and the stored user id (an empty string if none is stored), with the flag false.
	 */
	override fun onPaymentActivate(activated: Boolean) {
		Analytics.logEvent("goshare_click_payment_activate")
		val fragment = if (activated) {
			val activity = getActivity()
			run {
				val baseUrl = CryptoUtil.decrypt(
					AppUtils.getAppContext()
						.getString(R.string.pocket_home)
				)
				val url =
					baseUrl + "/web-request/user-token?lang=" + GoRewardsUrls.getLocaleTag(activity)
				GoRewardsWebFragment.Factory.newInstance(url, "", true)
			}
		} else {
			val config = webConfig
			val url = GoRewardsUrls.buildActivationUrl(
				config,
				preferenceHelper.prefs.getString("pref_key_user_id", "")
			)
			GoRewardsWebFragment.Factory.newInstance(url, "", false)
		}
		navigateTo(this@PaymentDetailFragment, fragment)
	}

	/**
	 * Requires viewModel to be initialized; true only when the cached credit card is non-null.
	 */
	fun hasCard() : Boolean {
		return viewModel.imageCache.preferences.getCachedCreditCard() != null
	}

	/**
	 * Retrieves the parent Activity and launches the given [Fragment] as a Fragment.
	 *
	 * @param f Fragment to navigate to.
	 */
	fun showFragment(
		f: LegacyBaseFragment,
		tag: String?
	) {
		var fragmentTag = tag
		val activity = getActivity()
		// Navigation happens only when the host is a live MainActivity; otherwise the activity and
		// its destroyed state are logged and nothing opens.
		if (activity is MainActivity && !activity.isDestroyed) {
			if (fragmentTag == null) {
				fragmentTag = f.tag
			}
			(activity as MainActivity).replaceFragment(f, fragmentTag, AppUtils.getSlideAnimIds())
		} else {
			Logger2.log("Failed to open fragment. activity: " + activity + ", isDestroyed: " + activity?.isDestroyed)
		}
	}

	fun setProgressVisible(visible: Boolean) {
		if (visible) binding.progressLayout.visibility =
			View.VISIBLE else binding.progressLayout.visibility = View.GONE
	}

	/**
	 * Does nothing when no card is cached, so it never hides the payment container; onViewCreated
	 * sets the no-card layout itself.
	 */
	fun bindCardDetails() {
		val card = viewModel.imageCache.preferences.getCachedCreditCard()
		card?.let {
			val context = requireContext()
			val cardType = it.cardType
			val drawable =
				androidx.core.content.ContextCompat.getDrawable(context, cardType.cardIconRes)
			binding.cardZoneCardType.setImageDrawable(drawable)
			val smallDrawable =
				androidx.core.content.ContextCompat.getDrawable(context, cardType.cardSmallIconRes)
			binding.cardListCardType.setImageDrawable(smallDrawable)
			val lastFour = it.lastFourCode
			val lastFourText: String
			// A null or empty last-four value becomes an empty string, so both labels are cleared
			// rather than left stale.
			if (lastFour != null && lastFour.length > 0) {
				lastFourText = lastFour
			} else {
				lastFourText = ""
			}
			binding.cardListCardLastFour.setText(lastFourText)
			binding.cardZoneCardLastFour.setText(lastFourText)
			binding.cardListCardMask.visibility = View.VISIBLE
			binding.warningCreditCard.visibility = View.GONE

			binding.paymentMethodContainer.visibility = View.VISIBLE
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated without a parent, so the returned root becomes the fragment's view.
		binding = PaymentSettingsBinding.inflate(inflater)
		return binding.getRoot()
	}

	/**
	 * Saves the mode on every pause; the reward-deduction flag defaults to true when it has never
	 * been stored.
	 */
	override fun onPause() {
		super.onPause()
		if (deductionMode == 1) {
			preferenceHelper.paymentMethod = 1
			viewModel.updatePaymentMethod(
				1, preferenceHelper.prefs.getBoolean(
					"pref_key_reward_deduction", true
				)
			)
		} else {
			preferenceHelper.paymentMethod = 0
			viewModel.updatePaymentMethod(
				0, preferenceHelper.prefs.getBoolean(
					"pref_key_reward_deduction", true
				)
			)
		}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		val arguments: Bundle? = getArguments()
		if (arguments != null) {
			getArguments()!!.getBoolean("key_open_from_menu")
			// Empties the bundle after it is read, so later reads of these arguments find no keys.
			arguments.clear()
		}
		alertDialogHelper = AlertDialogs(context)
		setProgressVisible(true)
		val paymentViewModel: PaymentViewModel
		val activity = requireActivity()
		// Scoped to the activity, so other fragments of the same activity get the same view model
		// instance.
		paymentViewModel = ViewModelProvider(activity, viewModelFactory).get(PaymentViewModel::class.java)
		val source = paymentViewModel.paymentRepository.fetchSession()
			// The settings and the session together, then (InvoiceResultHandler) the session again
			// when the profile asks for it (was PaymentStepCallback kind 4).
			.flatMap { PaymentActionCallback(paymentViewModel, 3).apply(it) as io.reactivex.Single<Any> }
			.flatMap { InvoiceResultHandler(paymentViewModel, 4).apply(it) as io.reactivex.Single<Any> }
		val statusHandler = PaymentStatusHandler(paymentViewModel, 4)
		val mapped = source.doOnSubscribe(statusHandler)
		val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
		// The chain runs on the IO scheduler and its result or error is delivered on the main
		// thread.
		val request = mapped.observeOn(mainScheduler).subscribeOn(io.reactivex.schedulers.Schedulers.io())
		val resultHandler = PaymentResultHandler(paymentViewModel, 5)
		val errorCallback = PaymentActionCallback(paymentViewModel, 4)
		// Success goes to the result handler and any error to the action callback built with 4.
		val observer = io.reactivex.internal.observers.ConsumerSingleObserver(resultHandler, errorCallback)
		request.subscribe(observer)
		// A null card means the fetch failed; the network dialog appears only when offline, and
		// the progress overlay is hidden in every case.
		paymentViewModel.cardImageState.observe(
			viewLifecycleOwner
		) { creditCard ->
			if (creditCard == null) {
				Logger2.log("Failed to get credit card")
				if (!AppUtils.hasInternetConnection(requireContext())) {
					AlertDialogs.showNetworkErrorDialog(context)
				}
			}
			bindCardDetails()
			setProgressVisible(false)
		}
		paymentViewModel.cardInfoResult.observe(
			viewLifecycleOwner
		) { cardInfo ->
			binding.goRewardsCard.bind(cardInfo.points, cardInfo.expiredTime, cardInfo.activated)
			val deduction = preferenceHelper.prefs.getBoolean(
				"pref_key_reward_deduction",
				true
			)
			// The switch is set before its listener is attached, so restoring the saved value does
			// not fire the listener.
			binding.switchRewardsDeduction.setChecked(deduction)
			binding.switchRewardsDeduction.setOnCheckedChangeListener(
				RewardDeductionCheckListener(
					this
				)
			)
			hasCard()
			// An activated card hides the alternative payment row, and shows auto-deduction only
			// when a card is cached.
			if (cardInfo.activated) {
				binding.radioLinepayLayout.visibility = View.GONE
				if (hasCard()) {
					binding.autoDeductionContainer.visibility = View.VISIBLE
				}
			}
		}
		paymentViewModel.loadingResult.observe(
			viewLifecycleOwner
		) { result ->
			if (result.isNotLoading) {
				val succeeded = result.hasData()
				if (succeeded) {
					alertDialogHelper.showVerificationSentDialog(errorMessage)
				} else {
					if (!AppUtils.hasInternetConnection(requireContext())) {
						AlertDialogs.showNetworkErrorDialog(requireContext())
					} else {
						val errorCode = result.errorCode
						val message = result.message
						val string: String
						// Status and message code choose the text. For example, 404 with "E18"
						// gives the whitelist error, and 409 without "E21" falls back to
						// try-again-later. The checks run in order, so a 400 message containing
						// both "E17" and "E08" shows the E17 text.
						string = when (errorCode) {
							400 -> if (message.contains("E17")
							) {
								getString(R.string.error_msg_business_mail_has_been_used_by_yourself)
							} else if (message.contains("E08")
							) {
								getString(R.string.error_msg_business_mail_has_been_used_by_someone)
							} else if (message.contains("E36")
							) {
								getString(R.string.error_msg_business_account_expired)
							} else {
								getString(R.string.error_caption_coupon_try_again_later)
							}
							404 -> if (message.contains("E04")
							) {
								getString(R.string.error_dialog_body_contact_support)
							} else if (message.contains("E18")
							) {
								getString(R.string.error_msg_business_mail_not_in_whitelist)
							} else {
								getString(R.string.error_caption_coupon_try_again_later)
							}
							409 -> if (message.contains("E21")
							) {
								getString(R.string.error_msg_user_has_linked_business_account)
							} else {
								getString(R.string.error_caption_coupon_try_again_later)
							}
							429 -> getString(R.string.error_caption_too_many_request)
							else -> getString(R.string.error_caption_coupon_try_again_later)
						}
						alertDialogHelper.showErrorDialog(string)
					}
				}
			}
		}
		paymentViewModel.rewardDeductionResult.observe(
			viewLifecycleOwner
		) { visible ->
			if (visible) {
				binding.easywalletPlanLayout.setVisibility(View.VISIBLE)
			} else {
				binding.easywalletPlanLayout.setVisibility(View.GONE)
			}
		}
		// From here on, hasCard and bindCardDetails can read viewModel.
		viewModel = paymentViewModel
		hasCard()
		// Restores the check marks from the saved method and copies it into deductionMode.
		setInvoiceType(preferenceHelper.paymentMethod)
		binding.radioCreditCardLayout.setOnClickListener(clickListener)
		binding.radioLinepayLayout.setOnClickListener(clickListener)
		val cardAvailable = hasCard()
		// With no cached card, the warning replaces the payment method list.
		if (cardAvailable) {
			binding.warningCreditCard.visibility = View.GONE
			binding.paymentMethodContainer.visibility = View.VISIBLE
		} else {
			binding.warningCreditCard.visibility = View.VISIBLE
			binding.paymentMethodContainer.visibility = View.GONE
		}
		viewModel.errorMessage
			.observe(viewLifecycleOwner, OptionalTextBinder(this))
		viewModel.paymentMethod
			.observe(viewLifecycleOwner, IntObserver(this))
		preferenceHelper.creditcardState
		preferenceHelper.isPocketAssociated
		binding.goRewardsCard.setListener(this)
		// Bound first with -1 points and 0 expiry from the stored association flag; cardInfoResult
		// rebinds it with real values later.
		binding.goRewardsCard.bind(-1, 0, preferenceHelper.isPocketAssociated)
		if (preferenceHelper.isPocketAssociated) {
			binding.paymentDetailSubtitle.setText(R.string.galmetia_wallet)
			binding.radioLinepayLayout.visibility =
				View.GONE
			// Overrides the mode just restored by setInvoiceType, so onPause saves 0 unless a
			// later selection changes it.
			deductionMode = 0
			if (hasCard()) {
				binding.autoDeductionContainer.visibility = View.VISIBLE
			} else {
				binding.autoDeductionContainer.visibility = View.GONE
			}
		} else {
			binding.paymentDetailSubtitle.setText(R.string.activate_galmetia_wallet)
			binding.autoDeductionContainer.visibility =
				View.GONE
			binding.radioLinepayLayout.visibility =
				View.VISIBLE
		}
		// Uses the stored invoice type, or 0 when none is stored.
		setInvoiceTypeLabel(
			preferenceHelper.prefs.getInt(
				"pref_key_invoice_type",
				0
			)
		)
		viewModel.settingsResult.observe(
			viewLifecycleOwner,
			PaymentResultObserver(this)
		)
		viewModel.invoiceTitleResult.observe(
			viewLifecycleOwner,
			TitleObserver(this)
		)
		val corporate =
			preferenceHelper.corporateVip || preferenceHelper.corporateBasic
		// The company name replaces the title only for a corporate user with a non-null, non-empty
		// name; otherwise the layout's own title stays.
		if (corporate && preferenceHelper.corporateCompany != null) {
			val company: String
			company = preferenceHelper.corporateCompany
			if (company.length > 0) {
				binding.corporatePlanTitle.setText(preferenceHelper.corporateCompany)
			}
		}
		bindCardDetails()
		// The card list and card image get new listener instances built with 1, separate from the
		// field instances built with 0.
		binding.cardListContainer.setOnClickListener(PaymentClickListener(this, 1))
		binding.cardZoneCardImage.setOnClickListener(ActionClickListener(this, 1))
		binding.invoiceSettingsLayout.setOnClickListener(actionClickListener)
		binding.corporatePlanLayout.setOnClickListener(corporateClickListener)
		binding.easywalletPlanLayout.setOnClickListener(visibilityClickListener)
	}

	/**
	 * Shows the label of the given invoice type.
	 */
	fun setInvoiceTypeLabel(invoiceType: Int) {
		// Any value outside 0 to 3 leaves the current label unchanged.
		when (invoiceType) {
			0 -> binding.invoiceTitle.setText(getString(R.string.invoice_einvoice))
			1 -> binding.invoiceTitle.setText(getString(R.string.invoice_tax_id_number))
			2 -> binding.invoiceTitle.setText((getString(R.string.invoice_mobile_code)))
			3 -> binding.invoiceTitle.setText(getString(R.string.invoice_moica))
		}
	}

	/**
	 * Depending on the value of the payment mode option, this will display the selected type.
	 */
	fun setInvoiceType(paymentMethod: Int) {
		// Despite its name, this sets the payment check marks: 1 checks the alternative row, and
		// any other value checks the credit card row.
		deductionMode = paymentMethod
		if (paymentMethod == 1) {
			binding.creditCardCheckImg.visibility = View.GONE
			binding.linepayCheckImg.visibility = View.VISIBLE
		} else {
			binding.creditCardCheckImg.visibility = View.VISIBLE
			binding.linepayCheckImg.visibility = View.GONE
		}
	}

	/**
	 * Handles the corporate configuration dialog responses.
	 */
	class PaymentDetailDialogListener(private val fragment: PaymentDetailFragment) :
		AlertDialogs.ThreeButtonCallback {
		/**
		 * Positive opens business email entry, negative does nothing, and neutral reloads the
		 * user's payment settings through the view model.
		 */
		override fun onPositiveClick() {
			navigateTo(fragment, EnterCorporateEmailFragment())
		}

		override fun onNegativeClick() {}

		override fun onNeutralClick() {
			fragment.viewModel.fetchUserPaymentSettings()
		}
	}
}
