/*
 * Inflates a static day pass plan layout and attaches it to itself. It has no setters, so any
 * content comes from the layout.
 */
package com.galmetia.goshare.ui.user.pass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.AbstractDayPassPlanBinding

class PassPlanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: AbstractDayPassPlanBinding

    init {
        // Passing true as the last argument adds the inflated layout as a child of this view.
        binding = AbstractDayPassPlanBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
