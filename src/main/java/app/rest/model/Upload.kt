/*
 * Describes a file to upload by URI, name, size and MIME type.
 */
package app.rest.model

internal data class Upload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
)
