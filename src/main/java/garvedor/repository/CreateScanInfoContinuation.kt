package garvedor.repository

/**
 * Creates scan info for the given type; the country is always sent as TWN.
 */
suspend fun VerificationRepo.CreateScanInfoContinuation(type: Int) = api.postScan(
    preferences.getAccessTokenWithType(),
    hashMapOf("type" to type, "country" to "TWN")
)
