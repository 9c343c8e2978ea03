/*
 * Bottom sheet that confirms a travel pass purchase: it reads the plan from its arguments, shows
 * the list price, any reward points deducted, the amount due and the payment method, and asks the
 * activity-scoped PassViewModel to buy the pass on confirm. Injection in onAttach has to finish
 * before onViewCreated reads the factory and preferences. PurchaseResultCallback observes the view
 * model's result and reaches back into this sheet's binding, viewModel and dialogHelper, so all
 * three are set before the observer is registered. SheetLayoutListener runs after the first layout
 * to pin the sheet fully expanded.
 */
package app.pass

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.galmetia.goshare.R
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ReceiptFormBindingBase
import app.dialog2.AlertDialogs
import dagger.android.support.AndroidSupportInjection
import app.model.TravelPassPlan
import network.ViewModelProviderFactory
import app.util.AppUtils
import javax.inject.Inject

class PassPurchaseSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    lateinit var binding: ReceiptFormBindingBase
    lateinit var viewModel: PassViewModel
    lateinit var passPlan: TravelPassPlan
    lateinit var dialogHelper: AlertDialogs

    var onDismissAction: (() -> Unit)? = null
    /**
     * Points subtracted from the price; it stays 0 unless the pocket is associated and deduction
     * is enabled, and it is handed to the view model on every confirm.
     */
    var rewardDeduction: Int = START_INDEX

    override fun getTheme(): Int {
        return R.style.FilterBottomSheetDialog
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so the injected fields are ready for every later
        // lifecycle call.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_confirm_payment, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs whenever the view is torn down, not only when the user closes the sheet.
        onDismissAction?.invoke()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(SheetLayoutListener(view, this))
        // Activity scope lets this sheet share one PassViewModel instance with anything else in
        // the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[PassViewModel::class.java]
        dialogHelper = AlertDialogs(requireActivity())

        // The sheet requires a TravelPassPlan under key_pass_plan; without arguments passPlan is
        // never set, and without the key the !! throws.
        arguments?.let {
            // The typed getParcelable overload only exists from API 33; older versions use the
            // untyped call.
            passPlan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("key_pass_plan", TravelPassPlan::class.java)!!
            } else {
                it.getParcelable("key_pass_plan")!!
            }
        }

        binding.run {
            var totalPrice = passPlan.price
            val networkBinded = requirePreferenceHelper().isPocketAssociated
            if (networkBinded) {
                root.findViewById<View>(R.id.layout_rewards).visibility = View.VISIBLE
                // Deduction counts as enabled when the preference was never written; the label
                // reads "-$" followed by the deducted points, or "-$0" when disabled.
                val rewardText = if (requirePreferenceHelper().prefs.getBoolean("pref_key_reward_deduction", true)) {
                    val rewardPoint = requirePreferenceHelper().cachedState
                    rewardDeduction = rewardPoint
                    totalPrice -= rewardPoint
                    // Example: price 150 with 200 cached points makes the total -50, so it is
                    // clamped to 0 and the deduction becomes 150; with 40 points the total is 110
                    // and the deduction 40.
                    if (totalPrice < 0) {
                        totalPrice = 0
                        rewardDeduction = passPlan.price
                    }
                    "-$$rewardDeduction"
                } else {
                    "-$0"
                }
                noteText.text = rewardText

            }

            // Max mileage is rounded up before display, so 12.1 shows as 13.
            val consumeInfoMessage = getString(
                R.string.day_pass_plan_detail,
                passPlan.passUnitValue.toString(),
                Math.ceil(passPlan.maxMileage).toInt().toString()
            )
            val overRateText = getString(
                R.string.day_pass_plan_detail_overage,
                passPlan.overTimeRateText,
                passPlan.overMileageRateText,
            )


            amountText.text = passPlan.title
            descriptionText.text = "$consumeInfoMessage\n$overRateText"
            priceText.text = "$${passPlan.price}"
            // priceText keeps the list price while timeText shows what is left after the
            // deduction.
            timeText.text = "$$totalPrice"
            dateText.run {
                // 0: credit card, 1: LINE Pay
                when (requirePreferenceHelper().paymentMethod) {
                    0 -> {
                        // A card label is only written when this state is 1 and a card is cached;
                        // with no cached card the existing text is left unchanged.
                        if (requirePreferenceHelper().creditcardState == 1) {
                            val creditCard = requirePreferenceHelper().cachedCreditCard
                            if (creditCard != null) {
                                val cardType = AppUtils.getLocalizedLabel(creditCard.type, requireContext())
                                val lastFourCode = creditCard.lastFourCode
                                // When points cover the whole price, no card is shown since
                                // nothing is charged.
                                text = if (totalPrice == 0) "" else "$cardType $lastFourCode"
                            }
                        } else {
                            text = ""
                        }
                    }
                    1 -> {
                        text = getString(R.string.payment_header_method_line_pay)
                    }
                    else -> {
                        text = ""
                    }
                }
            }

            closeButton.setOnClickListener {
                dismiss()
            }
            confirmButton.run {
                // Starts disabled; the checkbox listener below is built from this binding, the
                // only code here given access to it.
                isEnabled = false
                setOnClickListener {
                    // Set on each click so the view model holds this sheet's plan and deduction
                    // before the request parameters are built and sent.
                    viewModel.passPlan = passPlan
                    viewModel.rewardDeduction = rewardDeduction
                    val credit = viewModel.getPurchaseParams()
                    viewModel.purchasePassNewApi(credit)
                }
            }
            // Lets links inside the footer text react to taps.
            footerText.movementMethod = LinkMovementMethod.getInstance()
            val checkListener = ToggleEnabledListener(this)
            checkBox.setOnCheckedChangeListener(checkListener)

            // Tied to the view lifecycle, so results stop reaching the callback once the view is
            // destroyed.
            viewModel.purchaseResult.observe(
                viewLifecycleOwner,
                PurchaseResultCallback(this@PassPurchaseSheet)
            )

        }
        val disclaimerSpan = getString(R.string.pass_purchase_disclaimer).run {
            SpannableString(this).apply {
                // start offset of the current line within the whole text
                var lineStart = START_INDEX
                // Each line after the first gets a bullet on its first character; lineStart grows
                // by the line length plus one for the removed newline, so "Note\nA\nB" gets
                // bullets at offsets 5 and 7.
                split("\n").forEachIndexed { index, next ->
                    if (index > 0) {
                        setSpan(
                            BulletSpan(20, ContextCompat.getColor(requireContext(), R.color.dark_navy)), lineStart, lineStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    lineStart += next.length.inc()
                }
            }
        }
        binding.titleText.text = disclaimerSpan
    }

    fun requirePreferenceHelper(): PreferenceHelper {
        return preferenceHelper
    }

    companion object {
        const val START_INDEX = 0
    }
}
