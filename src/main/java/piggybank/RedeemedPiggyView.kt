/*
 * Builds the card for a trip bonus whose coupon has already been redeemed. init inflates the
 * layout into this view, shows the redeemed amount, the coupon code and the formatted expiration
 * date, and passes clicks on the expire text to onLearnMore.
 */
package piggybank

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.databinding.PiggyAfterBindingBase
import app.model.TripBonus
import app.util.AppUtils
import app.util.formatCount
import androidx.databinding.DataBindingUtil
import com.galmetia.goshare.R

@SuppressLint("ViewConstructor")
class RedeemedPiggyView(activity: FragmentActivity,
                        redeemData: TripBonus,
                        private val onLearnMore: () -> Unit) : ConstraintLayout(activity) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var mContext: Context = activity
    var binding: PiggyAfterBindingBase

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_piggy_after_redeemed, this, true)
        val code = AppUtils.formatDate(redeemData.expirationTime)
        val value = formatCount(redeemData.redeemValue)

        binding.learnMoreText.text = "${mContext.getString(R.string.piggybank_main_detail)}\n${String.format(mContext.getString(R.string.piggybank_expiration_time), code)}"
        // A literal dollar sign is put before the formatted amount; if formatCount returns 50, the
        // text reads $50.
        binding.redeemValueText.text = String.format("$%s", value)
        binding.descriptionText.text = redeemData.couponCode
        // codeText shows the formatted expiration date, while the coupon code itself goes to
        // descriptionText.
        binding.codeText.text = code

        binding.expireText.setOnClickListener {
            onLearnMore.invoke()
        }
    }

}
