/*
 * Uploads a local file into a conversation using the app id fixed at construction. uploadFile gets
 * a File from restClientFiles, wraps it in a body that reads from disk only when OkHttp writes the
 * request, and sends it with the author and metadata parts. It then passes the upload's name to
 * cleanUp, which is reached only when the upload call returns.
 */
package rest

import app.rest.model.UploadFileDto
import app.rest.model.UploadFileResponseDto
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

internal class UserRestClient(
    private val appId: String,
    private val appUserId: String,
    private val restClient: ConversationApi,
    private val restClientFiles: RestClientFiles,
) {

    suspend fun uploadFile(
        izToken: String,
        conversationId: String,
        uploadFileRequestDto: UploadFileDto,
    ): UploadFileResponseDto {
        val upload = uploadFileRequestDto.upload
        val file = restClientFiles.getFile(upload.uri, upload.name)
        // A mimeType OkHttp cannot parse becomes null, and the file part is then sent without a
        // Content-Type header.
        val contentType = upload.mimeType.toMediaTypeOrNull()
        val fileRequestBody = FileRequestBody(file, contentType)
        // The part's Content-Disposition comes from these values, e.g. name="source";
        // filename="photo.jpg".
        val filePart = MultipartBody.Part.createFormData(
            name = "source",
            filename = upload.name,
            body = fileRequestBody,
        )
        val uploadFileResponseDto = restClient.uploadFile(
            izToken = izToken,
            appId = appId,
            conversationId = conversationId,
            author = uploadFileRequestDto.author,
            metadata = uploadFileRequestDto.metadata,
            source = filePart,
        )
        restClientFiles.cleanUp(upload.name)
        return uploadFileResponseDto
    }

    private class FileRequestBody(
        private val file: File,
        private val mediaType: MediaType?,
    ) : RequestBody() {
        /**
         * The length is read once at construction. File.length() gives 0 for both an empty file
         * and a missing file.
         */
        private val contentLength = file.length()

        // Single byte sent in place of an empty file.
        private val placeholderContent = byteArrayOf(0)

        override fun contentLength(): Long {
            // For example, a 0-byte file reports 1 (the placeholder), while a 2048-byte file
            // reports 2048, matching what writeTo sends.
            return if (contentLength <= 0) placeholderContent.size.toLong() else contentLength
        }

        override fun contentType() = mediaType

        override fun writeTo(sink: BufferedSink) {
            if (contentLength > 0) {
                // use closes the file source after writeAll has drained it into the sink.
                file.source().use { sink.writeAll(it) }
            } else {
                sink.write(placeholderContent)
            }
        }
    }

}
