/*
 * Handles taps for two actions on the payment detail screen, chosen by the type given at
 * construction: type 0 opens invoice settings through the host activity, and any other type shows
 * the credit-card editor. The debounce timestamp lives on the fragment, so every listener built
 * for one fragment shares it.
 */
package app.payment2

import android.view.View
import app.editor.CreditCardFragment
import app.util.AppUtils
import app.invoice.InvoiceSettingsFragment
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import logging.Logger2
import kotlin.math.abs

class ActionClickListener(val fragment: PaymentDetailFragment, val type: Int) : View.OnClickListener {

	override fun onClick(view: View) {
		when (type) {
			0 -> {
				val now = System.currentTimeMillis()
				// ignore repeated taps within 300 ms
				if (abs(fragment.timestamp - now) < 300L) {
					fragment.timestamp = now
					return
				}

				fragment.timestamp = now
				val invoiceFragment: InvoiceSettingsFragment = InvoiceSettingsFragment()
				if (!fragment.requireActivity().isDestroyed && fragment.getActivity() is MainActivity) {
					(fragment.getActivity() as MainActivity).onPermissionResult(
						invoiceFragment, invoiceFragment.getTag(), AppUtils.getSlideAnimIds()
					)
				} else {
					Logger2.log("Failed to open fragment. activity: " + fragment.getActivity() + ", isDestroyed: " + fragment.requireActivity().isDestroyed)
				}
			}

			else -> {
				fragment.showFragment(CreditCardFragment.newInstance(fragment.getString(R.string.payment_header_edit_credit_card), 2, false, false, true), "c")
			}
		}
	}


}
