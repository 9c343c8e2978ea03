/*
 * Confirms a scan by sending its reference in a PATCH request; success returns that reference, and
 * failure returns the HTTP status and message.
 */
package garvedor.repository

import app.result2.Resource

@Suppress("UNCHECKED_CAST")
suspend fun VerificationRepo.confirmScan(scanRef: String): Resource<Any?> {
    val response = api.patchScan(
        preferences.getAuthorizationHeader(),
        hashMapOf("scan_ref" to scanRef)
    )
    return if (response.isSuccessful) Resource.success<Any?>(scanRef)
    else Resource.error(response.code(), response.message(), null) as Resource<Any?>
}
