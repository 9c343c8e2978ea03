/*
 * Shows a pass's terms as plain text rows, written by setPassPlan from a TravelPassStatistic: due
 * time, duration, mileage limit, and overtime and over-mileage fees. Each row is built once per
 * call by formatting a statistic field together with a unit string resource.
 */
package com.galmetia.goshare.ui.user.pass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.galmetia.goshare.R
import androidx.databinding.DataBindingUtil
import app.databinding.PassDetailBindingBase
import app.model.TravelPassStatistic
import app.util.AppUtils

class PassStateDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Set only by setPassPlan, and reading it before that throws.
     */
    lateinit var passStatistic: TravelPassStatistic
    private val binding: PassDetailBindingBase

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pass_state_detail_view, this, true)
    }

    fun setPassPlan(passStatistic: TravelPassStatistic) {
        this.passStatistic = passStatistic
        binding.dueTimeText.text = AppUtils.formatDateTime(passStatistic.validTo)
        // For example, a passUnitValue of 24 yields "24" followed by a space and the hours unit
        // string.
        binding.durationText.text = String.format(
            "%s %s", passStatistic.passUnitValue,
            context.getString(R.string.trip_detail_value_ride_time_hrs)
        )
        binding.mileageLimitText.text = AppUtils.formatMileageKm(context, passStatistic.maxMileage).toString()
        // The dollar sign is added here, so an overTimeRateText of "5" shows as "$5/" plus the
        // minute unit string.
        binding.overtimeFeeText.text = String.format(
            "%s/%s", "$" + passStatistic.overTimeRateText,
            context.getString(R.string.trip_detail_value_ride_time_min)
        )
        // Uses the same pattern as the overtime fee, with the kilometre unit string after the
        // slash.
        binding.mileageFeeText.text = String.format(
            "%s/%s", "$" + passStatistic.overMileageRateText,
            context.getString(R.string.mileage_km)
        )
    }
}
