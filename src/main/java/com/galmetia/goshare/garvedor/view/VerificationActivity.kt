/*
 * Hosts the document verification flow and knows whether it was opened for a single verification
 * type. onCreate builds the VerificationViewModel from the injected factory. If
 * key_direct_verify_type is present, it restarts the navigation graph at the prepare screen for
 * that type. Closing goes through onClickClose's dialog into closeVerification, which either
 * finishes the activity or moves the view model's task back to CardStep.PREPARE; that path and
 * onDestroy both free the view model's bitmaps and reset its result data. onVerifyDone stores the
 * verified document in preferences, then finishes, opens ID card preparation or shows the done
 * screen.
 */
package com.galmetia.goshare.garvedor.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galmetia.goshare.R
import databinding.ActivityDocVerifyBinding
import app.dialog2.AlertDialogs
import app.selsania.CardStep
import app.selsania.SelsaNiaTask
import com.galmetia.goshare.garvedor.provider.VerifyTaskListener
import app.selsania.VerifyState
import app.factories.VerificationViewModel
import app.image.NavigationHelper
import logging.Logger2
import network.ViewModelProviderFactory
import startup.BaseActivity
import startup.StartActivityResolver
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerificationActivity : BaseActivity(), VerifyTaskListener {

    /**
     * Assigned in onCreate, and closeVerification and onDestroy read it, so neither may run before
     * onCreate has set it.
     */
    lateinit var viewModel: VerificationViewModel

    /** Set by the injector (VerificationActivityInjector). */
    lateinit var viewModelFactory: ViewModelProviderFactory

    /**
     * Set when the activity was started for a single verification type; closing it then simply
     * finishes the activity.
     */
    var directVerify = false

    /**
     * viewModelFactory must already be set when this runs, or the lateinit read below throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityDocVerifyBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_doc_verify
        )

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(VerificationViewModel::class.java)

        /**
         * This activity may be started for a single verification type, given by
         * key_direct_verify_type; it then starts directly on the prepare screen.
         */
        val type = intent.getIntExtra(KEY_DIRECT_VERIFY_TYPE, -1)
        // -1 marks a missing extra. For example, type 2 produces key_prepare_type 2 and
        // key_prepare_directly true for the prepare screen.
        if (type != -1) {
            directVerify = true
            val bundle = Bundle().apply {
                putInt("key_prepare_type", type)
                putBoolean("key_prepare_directly", true)
            }
            // Any failure is only logged as a stack trace, and the activity then stays on the
            // graph its layout set up.
            try {
                val navController = NavigationHelper.findNavController(this)
                navController?.let {
                    // A fresh graph is inflated so its start destination can be changed to
                    // prepare_verify, and setGraph hands the bundle to that start destination as
                    // its arguments.
                    val navGraph =
                        navController.navInflater.inflate(R.navigation.navi_doc_verify).also { navGraph ->
                            navGraph.setStartDestination(R.id.prepare_verify)
                        }
                    navController.setGraph(navGraph, bundle)
                }
            } catch (e: Exception) {
                val writer = StringWriter()
                e.printStackTrace(PrintWriter(writer))
                Logger2.error(writer.toString())
            }
        }
        // Lock to portrait on every version except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The direct case just finishes. Otherwise the task may be rewound to the prepare screen, and
     * then the captured bitmaps and the result data are cleared even when there is no task.
     */
    fun closeVerification() {
        if (directVerify) {
            finish()
        } else {
            viewModel.getVerifyTask()?.let { task ->
                task.phase?.let { phase ->
                    // Steps after preparation go back to the prepare screen.
                    if (phase is VerifyState.CardState) {
                        // The choice is by ordinal. A card step with ordinal 3 resets the task and
                        // pops back to prepare_verify, keeping that screen because inclusive is
                        // false. Ordinal 0, or any ordinal above 5, is only logged.
                        when (phase.step.ordinal) {
                            1, 2, 3, 4, 5 -> {
                                task.phase = VerifyState.CardState(CardStep.PREPARE)
                                NavigationHelper.findNavController(this@VerificationActivity)
                                    ?.popBackStack(R.id.prepare_verify, false)
                            }
                            else -> {
                                Logger2.debug("not handle close: ${phase.step}")
                            }
                        }
                    } else if (phase is VerifyState.FaceState) {
                        when (phase.step.ordinal) {
                            1, 2, 3, 4, 5, 6 -> {
                                // A face step is also reset to CardState(CardStep.PREPARE), not to
                                // a face step.
                                task.phase = VerifyState.CardState(CardStep.PREPARE)
                                NavigationHelper.findNavController(this@VerificationActivity)
                                    ?.popBackStack(R.id.prepare_verify, false)
                            }
                            else -> {
                                Logger2.debug("not handle close: ${phase.step}")
                            }
                        }
                    }
                    // phase was captured before any reset, so the logged value is the step being
                    // left, not PREPARE.
                    SelsaNiaTask.logPhase(phase)
                }
            }
            viewModel.releaseBitmaps()
            viewModel.verifyTaskResult.value?.data?.apply {
                reset()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the view model outlives this activity, so its bitmaps and
        // result are kept for the recreated instance.
        if (!isChangingConfigurations) {
            viewModel.releaseBitmaps()
            viewModel.verifyTaskResult.value?.data?.apply {
                reset()
            }
        }
    }

    /**
     * Only confirming the dialog closes; cancel does nothing.
     */
    fun onClickClose(view: View) {
        AlertDialogs.showMessageDialog(this,
            getString(R.string.general_title_reminder),
            getString(R.string.verification_scan_reminder_leave_description),
            getString(R.string.general_button_ok),
            getString(R.string.general_button_cancel),
            true,
            object : AlertDialogs.ActionCallback {
            override fun onConfirm() {
                closeVerification()
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Type 1 writes the driver licence keys and type 2 the ID keys, each with state 100 and the
     * current time in milliseconds. A null scanRef is stored as an empty string, and any other
     * type stores nothing but still navigates.
     */
    fun onVerifyDone(verifyType: Int, scanRef: String?) {
        val now = Calendar.getInstance()
        /**
         * Store the state, scan reference and upload time of the verified document.
         */
        when (verifyType) {
            1 -> {
                preferenceHelper.setNetverifyDlState(100)
                preferenceHelper.setNetverifyDlScanReference(scanRef ?: "")
                preferenceHelper.recordUploadDlTime(now.timeInMillis)
            }
            2 -> {
                preferenceHelper.setNetverifyIdState(100)
                preferenceHelper.setNetverifyIdScanReference(scanRef ?: "")
                preferenceHelper.recordUploadIdTime(now.timeInMillis)
            }
        }

        // After a driver licence (type 1) with the ID state still 0, the flow goes to prepare with
        // type 2. Once the ID is verified, it goes to the done screen.
        lifecycleScope.launch(Dispatchers.Main) {
            if (directVerify) {
                finish()
            } else if (preferenceHelper.getNetverifyIdState() == 0) {
                NavigationHelper.navigate(
                    this@VerificationActivity,
                    R.id.navigate_doc_to_prepare,
                    Bundle().apply {
                        putInt("key_prepare_type", 2)
                        putBoolean("key_prepare_directly", false)
                    }
                )
            } else {
                NavigationHelper.navigate(
                    this@VerificationActivity,
                    R.id.navigate_to_verify_done,
                    null
                )
            }
        }
    }

    override fun onVerifyDismissed() {
    }

    /**
     * Leaves the flow for whichever activity StartActivityResolver picks from the preferences, and
     * finishes this one so it is not on the back stack.
     */
    fun onClickNextOnboardStep(view: View) {
        val startActivityResolver = StartActivityResolver(preferenceHelper)
        val activityClass = startActivityResolver.resolveStartActivity()
        startActivity(Intent(this, activityClass))
        finish()
    }

    companion object {
        /**
         * Read in onCreate as an Int extra, with -1 meaning absent.
         */
        const val KEY_DIRECT_VERIFY_TYPE = "key_direct_verify_type"
    }
}
