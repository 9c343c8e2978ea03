/*
 * Inflates the static completion layout and returns its root, with back handling taken from
 * BackHandlingFragment.
 */
package com.galmetia.goshare.garvedor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.camera.BackHandlingFragment
import databinding.NetverifyDoneBinding

class VerifyDoneFragment : BackHandlingFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: NetverifyDoneBinding =
            NetverifyDoneBinding.inflate(inflater, container, false)

        return binding.root
    }
}
