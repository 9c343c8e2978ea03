package repository

import android.net.Uri
import app.api.DynamicLinkApi
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.SingleEventLiveData
import logging.Logger2

/**
 * Resolves a dynamic link through the backend (also named DynamicLinkHolder). The deep link it
 * stands for is posted to [liveData]; the home screen reads its promotion code.
 */
class LanguageRepository(
    @JvmField val prefs: PreferenceHelper,
    @JvmField val api: DynamicLinkApi,
) {
    @JvmField
    val liveData = SingleEventLiveData<Uri>()

    /** Was the UriLinkTask coroutine: runs on a background scope so the caller is not blocked. */
    fun resolveLink(uri: Uri) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = api.getDynamicLink(prefs.getAuthorizationHeader(), uri.toString())
                val deepLink = response.body()?.deepLink.orEmpty()
                // An unknown link or an empty answer posts nothing.
                if (response.isSuccessful && deepLink.isNotEmpty()) {
                    liveData.postValue(Uri.parse(deepLink))
                }
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }
    }
}
