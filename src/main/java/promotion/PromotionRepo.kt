package promotion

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
) {
    /** Asks for the promotion's verification mail to this address. */
    suspend fun sendEmailVerification(couponId: String, email: String) =
        promotionVeriApiService.postEmailVerification(
            preferenceHelper.getAccessTokenWithType(),
            hashMapOf<String, Any>("coupon_id" to couponId, "email" to email)
        )

    /** Whether the promotion's email has been verified. */
    suspend fun checkEmailVerification(couponId: String) =
        promotionVeriApiService.getEmailVerification(preferenceHelper.getAccessTokenWithType(), couponId)
}
