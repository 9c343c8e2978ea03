package util

import com.galmetia.goshare.R

/**
 * Errors the pass purchase answers with (HTTP 409/500, body `{"code": ...}`); an unknown code is
 * PURCHASE_TRAVEL_PASS_FAILED.
 */
enum class PassPurchaseError(val code: String, val titleRes: Int, val messageRes: Int) {
    USER_REGISTRATION_INCOMPLETE("E01", R.string.pass_purchase_error_title, R.string.pass_purchase_error_registration),
    PURCHASE_TRAVEL_PASS_FAILED("E02", R.string.pass_purchase_error_title, R.string.pass_purchase_error_failed)
}
