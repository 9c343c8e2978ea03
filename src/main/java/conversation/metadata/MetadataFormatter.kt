package conversation.metadata

/**
 * Puts stored tags and custom fields into the keys the conversation metadata uses:
 * each field id as `zen:ticket_field:<id>`, the tags joined by ", " under `zen:ticket:tags`.
 */
internal class MetadataFormatter {

    fun formatFields(fields: Map<String, Any>): Map<String, Any> =
        fields.mapKeys { (id, _) -> "$FIELD_PREFIX$id" }

    fun formatTags(tags: List<String>): Map<String, Any> =
        mapOf(TAGS_KEY to tags.joinToString(", "))

    companion object {
        const val FIELD_PREFIX = "zen:ticket_field:"
        const val TAGS_KEY = "zen:ticket:tags"
    }
}
