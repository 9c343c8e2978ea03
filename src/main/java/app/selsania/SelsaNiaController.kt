package app.selsania

import activityresult.ActivityResultData
import activityresult.NavArgs
import com.galmetia.goshare.garvedor.view.VerifyPrepareFragment
import app.model.ScanInfo

interface SelsaNiaController {
    /**
     * In SelsaNiaTask, scanType 1 selects card steps and 2 selects face steps.
     */
    fun start(taskId: String?, scanType: Int, scanInfo: ScanInfo?): SelsaNiaTask?
    fun onActivityResult(activityResult: ActivityResultData)
    fun reset()
    fun advance(fragment: VerifyPrepareFragment, args: NavArgs?, coroutineRunner: MapController?)
}
