/*
 * Runs an upload step and shows its progress. When the view is created, it resets the view model's
 * uploadResult to LOADING, starts uploadGarveDorTask in viewModelScope, and observes uploadResult
 * for the view's lifetime. A looping dot animation plays until a non-loading result arrives. On
 * success, uploadComplete is set, the title changes, and a loaded animation is started with
 * UploadStartAction as its callback. On failure, the animation stops and an error dialog is shown
 * that finishes through VerificationFinishCallback. The flag uploadComplete is the state the
 * observer shares with the first animation's callback.
 */
package com.galmetia.goshare.garvedor.view

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.camera.BackHandlingFragment
import app.camera.DrawableCallbackWrapper
import app.camera.UploadStartAction
import app.camera.VerificationFinishCallback
import com.galmetia.goshare.R
import app.databinding.UploadStateBindingBase
import app.dialog2.AlertDialogs
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import logging.Logger
import app.result2.LoadState
import app.result2.Resource
import app.factories.VerificationViewModel
import java.util.concurrent.atomic.AtomicBoolean

class VerifyUploadFragment : BackHandlingFragment() {

    lateinit var binding :UploadStateBindingBase
    var animationEnded = false
    var wasLoaded = false
    /**
     * Written by UploadStateObserver and read by AnimationEndCallback on each last frame.
     */
    val uploadComplete = AtomicBoolean(false)

    /**
     * Resolved on first access from the three providers built from this fragment.
     */
    val viewModel: VerificationViewModel by ViewModelLazy(
        VerificationViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_upload, container, false)

        val animation = binding.ivUpload
        animation.setBackgroundResource(R.drawable.dot_loading)
        // The cast holds only because dot_loading was set as the background on the line before.
        val drawable = animation.background as AnimationDrawable
        animationEnded = false
        // Setting this callback lets onLastFrame react to the loading animation while it plays.
        drawable.callback = AnimationEndCallback(drawable, this, binding.ivUpload)
        drawable.start()


        return binding.root
    }

    class AnimationEndCallback(
        drawable: AnimationDrawable,
        val fragment: VerifyUploadFragment,
        view: AppCompatImageView
    ) : DrawableCallbackWrapper(drawable, view) {
        // Marks the loading animation as ended once the upload has completed.
        override fun onLastFrame() {
            with(fragment) {
                uploadComplete.get()
                // Before the upload succeeds, this check is false on every loop, so the animation
                // keeps cycling. animationEnded flips at most once per view.
                if (uploadComplete.get() && !animationEnded) {
                    animationEnded = true
                }
            }
        }
    }

    class UploadStateObserver(val fragment: VerifyUploadFragment) : (Resource<Any?>) -> Unit {
        /**
         * Loading values are ignored. A finished result with data counts as success, and any other
         * finished result counts as failure.
         */
        override fun invoke(p1: Resource<Any?>) {
            with(fragment) {
                if (p1.isNotLoading()) {
                    if (p1.hasData()) {
                        uploadComplete.set(true)

                        binding.tvUploadState.text = getString(R.string.verification_scan_hint_uploaded_title)

                        binding.ivUpload.setBackgroundResource(R.drawable.dot_loaded)
                        val animation = binding.ivUpload
                        val drawable = animation.background as AnimationDrawable
                        // Cleared before the loaded animation starts, so it can be set again for
                        // this run.
                        wasLoaded = false
                        drawable.callback = UploadStartAction(
                            drawable,
                            fragment,
                            binding.ivUpload
                        )
                        drawable.start()
                    } else {
                        Logger.log("[GarveDor] upload fail")

                        val animation = binding.ivUpload
                        // On failure the background is still dot_loading from onCreateView, so
                        // this cast matches.
                        val drawable = animation.background as AnimationDrawable
                        drawable.stop()

                        // The dialog cannot be cancelled, because of the false flag. Its single OK
                        // button leads to VerificationFinishCallback.
                        AlertDialogs.showMessageDialog(
                            context,
                            getString(R.string.general_title_oops),
                            getString(R.string.error_dialog_body_try_again_later),
                            getString(R.string.general_button_ok),
                            null,
                            false,
                            VerificationFinishCallback(fragment)
                        )
                    }
                }
            }
        }
    }

    /**
     * Adapts UploadStateObserver to a LiveData Observer and drops null values. Equality and
     * hashCode follow the wrapped function, so two wrappers around the same UploadStateObserver
     * compare equal.
     */
    class ObserverWrapper(private val function: UploadStateObserver) : Observer<Resource<Any?>?>, FunctionAdapter {
        override fun onChanged(value: Resource<Any?>?) {
            if (value != null) function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == (other.getFunctionDelegate())
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Setting LOADING before observing means the first value the observer receives is this
            // loading marker, not a result left from an earlier upload.
            uploadResult.value = Resource(LoadState.LOADING, null, "", 0)
            viewModelScope.launch { uploadGarveDorTask() }
            uploadResult.observe(
                viewLifecycleOwner,
                ObserverWrapper(UploadStateObserver(this@VerifyUploadFragment))
            )
        }
    }
}
