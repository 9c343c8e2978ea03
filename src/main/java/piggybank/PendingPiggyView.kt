/*
 * Builds the card for a trip bonus that has not been redeemed yet. The view inflates its layout
 * into itself, fills the texts and the step icon from the TripBonus, and connects three click
 * targets to the callbacks its caller passes in. All of this happens once in init, so the card
 * keeps the data it was built with and has to be rebuilt to show new values.
 */
package piggybank

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.databinding.CardDetailBindingBase
import app.model.TripBonus
import app.util.AppUtils
import app.util.formatCount
import androidx.databinding.DataBindingUtil
import com.galmetia.goshare.R

@SuppressLint("ViewConstructor")
class PendingPiggyView(activity: FragmentActivity,
                       redeemData: TripBonus,
                       private val onLearnMore: () -> Unit,
                       private val onRedeem: () -> Unit,
                       private val onApplyCard: () -> Unit) : ConstraintLayout(activity) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: CardDetailBindingBase
    var mContext: Context = activity

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_piggy_before_redeemed, this, true)
        mContext = activity
        val code = AppUtils.formatDate(redeemData.expirationTime)
        // The headline amount adds both bonus fields before formatting; for example, 30 and 20 are
        // formatted as one total of 50.
        val value = formatCount(redeemData.citiTripBonus + redeemData.tripBonus)
        val redeemValue = formatCount(redeemData.redeemValue)

        binding.detailText.text = "${mContext.getString(R.string.piggybank_main_detail)}\n${String.format(mContext.getString(R.string.piggybank_expiration_time, code))}"
        // Each redeemState from 0 to 5 picks its own step drawable, and any other value, such as
        // -1 or 6, falls back to the step 0 image.
        binding.iconView.setImageDrawable(mContext.getDrawable(when (redeemData.redeemState) {
            0 -> R.drawable.piggy_step_0
            1 -> R.drawable.piggy_step_1
            2 -> R.drawable.piggy_step_2
            3 -> R.drawable.piggy_step_3
            4 -> R.drawable.piggy_step_4
            5 -> R.drawable.piggy_step_5
            else -> R.drawable.piggy_step_0
        }))

        binding.subtitleText.text = String.format("$%s", value)
        binding.primaryText.text = mContext.getString(R.string.piggybank_redeem_hint, redeemValue)
        binding.actionButton.text = mContext.getString(R.string.piggybank_redeem_button_title, redeemValue)
        // The redeem button appears only when there is a positive amount to redeem; zero or a
        // negative value hides it as GONE, so it takes up no space.
        binding.actionButton.visibility = if (redeemData.redeemValue > 0) View.VISIBLE else View.GONE
        binding.secondaryText.text = "$${formatCount(redeemData.tripBonus)}"

        binding.footerText.setOnClickListener {
            onLearnMore.invoke()
        }
        binding.actionButton.setOnClickListener {
            onRedeem.invoke()
        }
        // The title text, not a separate button, starts the card application callback.
        binding.titleText.setOnClickListener {
            onApplyCard.invoke()
        }
    }

}
