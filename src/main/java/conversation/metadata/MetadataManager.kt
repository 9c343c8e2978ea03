/*
 * Reads the stored conversation fields and tags, formats each, and merges them into one ordered
 * map with fields first. The merged result also decides whether new metadata counts as a change.
 */
package conversation.metadata

internal class MetadataManager(
    val storage: MetadataStorage,
    private val formatter: MetadataFormatter,
) {

    suspend fun getMetadata(): Map<String, Any>? {
        val fields: Map<String, Any>? = storage.getConversationFields()
        val tags: List<String>? = storage.getConversationTags()

        val result = linkedMapOf<String, Any>()

        if (!fields.isNullOrEmpty()) {
            val formattedFields = formatter.formatFields(fields)
            result.putAll(formattedFields)
        }

        if (!tags.isNullOrEmpty()) {
            val formattedTags = formatter.formatTags(tags)
            // Tags are added after the fields, so a key present in both keeps the tag entry.
            result.putAll(formattedTags)
        }

        // Returns null when nothing was merged, whether the store was empty or formatting produced
        // no entries.
        return result.ifEmpty { null }
    }

    suspend fun shouldUpdateMetadata(newMetadata: Map<String, Any>): Boolean {
        val currentMetadata = getMetadata()

        return when {
            // With nothing stored, this reports false even for different new metadata.
            currentMetadata.isNullOrEmpty() -> false
            currentMetadata == newMetadata -> false
            else -> true
        }
    }
}
