/*
 * Holds the preferences and the API that the scan extension functions use, plus a shared target
 * image size.
 */
package garvedor.repository

import android.util.Size
import app.api.ScanApi
import com.galmetia.goshare.data.local.pref.PreferenceHelper

class VerificationRepo(val preferences: PreferenceHelper, val api: ScanApi) {


    companion object {
        val TARGET_SIZE: Size

        init {
            val ratio = 3.0f / 4.0f
            val shortEdge = 800
            // 3/4 × 800 gives 600, so TARGET_SIZE is 600×800, with width the shorter edge.
            TARGET_SIZE = Size((ratio * shortEdge).toInt(), shortEdge)
        }
    }
}
