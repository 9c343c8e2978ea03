/*
 * Bundles a file upload with its author and metadata records.
 */
package app.rest.model

internal data class UploadFileDto(
    val author: AuthorDto,
    val metadata: MetadataDto,
    val upload: Upload
)
