package app.service

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api.DynamicLinkApi
import com.galmetia.goshare.data.local.pref.PreferenceHelper

/**
 * Resolves a dynamic link (one the home screen cannot route itself) through the backend; the deep
 * link it stands for is posted to liveData, which the home screen observes (a promotion_code in it
 * is applied). MainActivity reads this holder as its language/link repository.
 */
class DynamicLinkHolder(
    @JvmField val preferences: PreferenceHelper,
    @JvmField val api: DynamicLinkApi,
) {
    @JvmField
    val liveData = MutableLiveData<Uri>()

    /** A failed call or an empty answer posts nothing. */
    suspend fun resolve(link: Uri) {
        val response = try {
            api.getDynamicLink(preferences.getAuthorizationHeader(), link.toString())
        } catch (e: Exception) {
            return
        }
        val deepLink = response.body()?.deepLink
        if (response.isSuccessful && !deepLink.isNullOrEmpty()) {
            liveData.postValue(Uri.parse(deepLink))
        }
    }
}
