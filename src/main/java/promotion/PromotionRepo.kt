package promotion

import androidx.datastore.preferences.protobuf.l_2
import app.api.EmailVerificationApi
import app.api.PromotionApi
import com.galmetia.goshare.data.local.pref.PreferenceHelper

/**
 * Holds the preferences and API services that the promotion fetch extensions use.
 */
class PromotionRepo(
    val preferenceHelper: PreferenceHelper,
    val promotionApiService: PromotionApi,
    val promotionVeriApiService: EmailVerificationApi
) : l_2()
