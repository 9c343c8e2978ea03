package garvedor.repository

/**
 * Confirms the scan by reference, authorised with the stored token and its type.
 */
suspend fun VerificationRepo.ConfirmScanContinuation(scanRef: String) = api.patchScan(
    preferences.getAccessTokenWithType(),
    hashMapOf("scan_ref" to scanRef)
)
