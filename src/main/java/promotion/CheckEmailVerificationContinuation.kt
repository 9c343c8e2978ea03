/*
 * Checks a coupon's email verification through the repository on viewModelScope and posts the raw
 * response to checkEmailResult.
 */
package promotion

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun PromotionViewModel.checkEmailVerification(couponId:String) {

    viewModelScope.launch {
        val r = promotionRepo.checkEmailVerification(couponId)
        checkEmailResult.postValue(r)
    }

}
