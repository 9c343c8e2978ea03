package garvedor.repository

import app.model.ScanInfo
import app.result2.Resource

/**
 * Creates scan info for the given type; the country is always sent as TWN. A refused request gives
 * an error carrying the HTTP status (429 = too many scans) and no data.
 */
suspend fun VerificationRepo.createScanInfo(type: Int): Resource<ScanInfo> {
    val response = api.postScan(
        preferences.getAuthorizationHeader(),
        hashMapOf("type" to type, "country" to "TWN")
    )
    val body = response.body()
    @Suppress("UNCHECKED_CAST")
    return if (response.isSuccessful && body != null) Resource.success(body)
    else Resource.error(response.code(), response.message(), null) as Resource<ScanInfo>
}
