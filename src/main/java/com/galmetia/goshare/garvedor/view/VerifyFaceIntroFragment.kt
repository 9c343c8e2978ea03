/*
 * Loops an intro video and lets the play button move the view model's verify task on to the screen
 * for its current phase.
 */
package com.galmetia.goshare.garvedor.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.camera.BackHandlingFragment
import app.camera.VideoLoopPreparedListener
import databinding.VideoBinding
import app.factories.VerificationViewModel

class VerifyFaceIntroFragment : BackHandlingFragment() {

    /**
     * Resolved lazily on first access, which only happens in the click handler.
     */
    private val viewModel: VerificationViewModel by ViewModelLazy(
        VerificationViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: VideoBinding =
            VideoBinding.inflate(inflater, container, false)
        // Was ButtonClickListener kind 0: go on to the face scan.
        binding.playButton.setOnClickListener {
            // Does nothing when the view model has no task.
            viewModel.getVerifyTask()?.navigateToPhase(activity)
        }
        // The prepared listener is set before the URI so it is in place when the video becomes
        // prepared, and start() asks for playback as soon as that happens.
        binding.videoView.apply {
            setOnPreparedListener(VideoLoopPreparedListener())
            setVideoURI(Uri.parse("android.resource://${requireContext().packageName}/2131951630"))
            start()
        }

        return binding.root
    }

    companion object {
        /** Read (and unused) by the video loop listener. */
        const val defaultCode = 0
    }
}
