package com.galmetia.goshare.garvedor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.camera.ClickDispatcher
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import databinding.FragmentVerifyDocCheckBinding
import app.dialog2.LegacyBaseFragment
import javax.inject.Inject

class VerifyDocCheckFragment: LegacyBaseFragment() {
    companion object{
        private val logTag = VerifyDocCheckFragment::class.simpleName

        /** Read (and unused) by the shared click dispatcher. */
        const val defaultCode = 0
    }

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentVerifyDocCheckBinding.inflate(inflater, container, false)
        // Confirm clicks go to ClickDispatcher with this fragment and index 0; the binding is not
        // kept beyond onCreateView.
        binding.confirmButton.setOnClickListener(ClickDispatcher(this, 0))
        return binding.root
    }
}
