/*
 * Declares the flow driver: start picks a card or face flow from a scan type and scan info, reset
 * and advance rewind or move its state, and onActivityResult receives results from launched
 * activities.
 */
package app.selsania

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.galmetia.goshare.garvedor.provider.VerifyTaskListener
import com.galmetia.goshare.garvedor.view.VerifyPrepareFragment
import app.model.ScanInfo

interface SelsaNiaController {
    /**
     * In SelsaNiaTask, scanType 1 selects card steps and 2 selects face steps.
     */
    fun start(taskId: String?, scanType: Int, scanInfo: ScanInfo?): SelsaNiaTask?
    fun onActivityResult(activityResult: ActivityResult)
    fun reset()
    fun advance(fragment: VerifyPrepareFragment, args: ActivityResultLauncher<Intent>?, coroutineRunner: VerifyTaskListener?)
}
