/*
 * Sets the corporate plan title to the observed text, falling back to the business setup string
 * when it is null or empty.
 */
package app.payment2

import com.galmetia.goshare.R

class TitleObserver(val fragment: PaymentDetailFragment) : (String?) -> Unit {
    override fun invoke(title: String?) {
         if (title.isNullOrEmpty()) fragment.binding.corporatePlanTitle.setText(fragment.getString(R.string.payment_setting_business_setup)) else fragment.binding.corporatePlanTitle.setText(title)
    }
}
