/*
 * Receives a successful Google Pay prime request: the prime, card details and merchant reference
 * data.
 */
package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;

public interface TPDGooglePayGetPrimeSuccessCallback {
    void onSuccess(String prime, TPDCardInfoDto cardInfo, TPDMerchantReferenceInfoDto merchantReferenceInfo);
}
