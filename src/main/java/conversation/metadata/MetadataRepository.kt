/*
 * Contract for saving conversation tags and custom fields.
 */
package conversation.metadata

internal interface MetadataRepository {
    suspend fun saveTags(tags: List<String>)
    suspend fun saveFields(fields: Map<String, Any?>)
}
