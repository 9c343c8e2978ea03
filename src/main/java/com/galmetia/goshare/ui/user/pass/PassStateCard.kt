/*
 * Fills a pass status card from a TravelPassStatistic passed to setPassPlan. That method sets the
 * title and plan line, then picks red or gray mileage and time rows depending on whether the pass
 * is over its mileage or time. It enlarges the numbers inside those rows with size spans and
 * finally loads the banner image through Glide. The property and all views are set only in
 * setPassPlan, so passStatistic throws if read before the first call.
 */
package com.galmetia.goshare.ui.user.pass

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.galmetia.goshare.R
import app.databinding.DetailItemBinding
import kotlin.math.ceil
import app.model.TravelPassStatistic
import app.util.AppUtils

class PassStateCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    lateinit var passStatistic: TravelPassStatistic
    private val binding: DetailItemBinding

    init {
        binding = DetailItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setPassPlan(passStatistic: TravelPassStatistic) {
        this.passStatistic = passStatistic
        binding.subtitleText.text = passStatistic.title
        binding.titleText.text = context.getString(
            R.string.day_pass_plan_detail, passStatistic.passUnitValue.toString(),
            ceil(passStatistic.maxMileage).toInt().toString()
        )
        val issueTimeText = AppUtils.formatRemainingTime(
            rootView.context, passStatistic.validFrom, passStatistic.validTo, 0L
        )
        // Both branches of the time check below assign valueText again, so this remaining-time
        // text is replaced within the same call.
        binding.valueText.text = issueTimeText

        if (passStatistic.isMileageExceeded) {
            binding.detailText.setTextColor(Color.RED)
            binding.detailText.setText(R.string.current_pass_over_mileage)
            val mileageText = AppUtils.formatMileageKm(context, passStatistic.remainingMileage)
            // The integer passed must appear verbatim in mileageText, or indexOf returns -1 and
            // setSpan throws.
            binding.messageText.text = highlightValue(ceil(passStatistic.remainingMileage).toInt(), mileageText)
        } else {
            binding.detailText.setTextColor(context.getColor(R.color.cool_gray))
            binding.detailText.setText(R.string.current_pass_mileage)
            val mileageText = AppUtils.formatMileageKm(context, passStatistic.exceededMileage)
            binding.messageText.text = highlightValue(ceil(passStatistic.exceededMileage).toInt(), mileageText)
        }

        if (passStatistic.hasOvertimeDuration) {
            binding.actionText.setText(R.string.current_pass_over_time)
            binding.actionText.setTextColor(Color.RED)
            val duration = AppUtils.splitDuration(passStatistic.overtimeDurationMillis, true)
            val overTimeRideText = AppUtils.formatRideTime(context, passStatistic.overtimeDurationMillis, true)
            binding.valueText.text = highlightValues(duration.hours, duration.minutes, overTimeRideText)
        } else {
            binding.actionText.setText(R.string.current_pass_time)
            binding.actionText.setTextColor(context.getColor(R.color.cool_gray))
            val duration = AppUtils.splitDuration(passStatistic.negatedOvertimeDuration, false)
            val negatedOvertimeDurationText = AppUtils.formatRideTime(context, passStatistic.negatedOvertimeDuration, false)
            binding.valueText.text = highlightValues(duration.hours, duration.minutes, negatedOvertimeDurationText)
        }

        // The placeholder shows until the URL loads, and it stays if the load fails.
        Glide.with(context).apply {
            load(passStatistic.imageUrl).placeholder(R.drawable.pass_banner)
                    .into(binding.iconImage)
        }
    }

    companion object {
        /**
         * Each number is located by its first occurrence in the text. For "2 hr 5 min", the 2
         * spans 0 to 1 and the 5 spans 5 to 6, each scaled to 1.28 times the size. The first value
         * is skipped when it is 0 or less, but the second is always spanned, so its digits must be
         * present. A repeated digit can match the wrong spot: for "11 hr 1 min", minutes 1 matches
         * index 0.
         */
        private fun highlightValues(firstValue: Int, secondValue: Int, text: String): SpannableString {
            val spannableString = SpannableString(text)
            if (firstValue > 0) {
                val firstValueStart = text.indexOf(firstValue.toString())
                val firstValueEnd = firstValueStart + firstValue.toString().length
                spannableString.setSpan(
                    RelativeSizeSpan(1.28f),
                    firstValueStart,
                    firstValueEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val secondValueStart = text.indexOf(secondValue.toString())
            val secondValueEnd = secondValueStart + secondValue.toString().length
            spannableString.setSpan(
                RelativeSizeSpan(1.28f),
                secondValueStart,
                secondValueEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }

        /**
         * Uses the same first-occurrence lookup as highlightValues. If the value is absent, the
         * start is -1 and setSpan throws.
         */
        private fun highlightValue(value: Int, text: String): SpannableString {
            val spannableString = SpannableString(text)
            val valueStart = text.indexOf(value.toString())
            val valueEnd = valueStart + value.toString().length
            spannableString.setSpan(
                RelativeSizeSpan(1.28f),
                valueStart,
                valueEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
    }
}
