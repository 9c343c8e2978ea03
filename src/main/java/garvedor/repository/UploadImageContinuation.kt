/*
 * Compresses a bitmap to JPEG at quality 90 and uploads the bytes under the given key.
 */
package garvedor.repository

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Response

suspend fun VerificationRepo.uploadImage(key: String, bitmap: Bitmap): Response<Void> {
    val mediaType = "image/jpeg".toMediaTypeOrNull()
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
    val requestBody: RequestBody = RequestBody.create(mediaType, stream.toByteArray())

    // The bitmap is recycled only after uploadScan returns, so callers must not reuse it; if the
    // call throws, recycle is skipped.
    return api.uploadScan(key, requestBody).also {
        bitmap.recycle()
    }
}
