// Stand-in for zendesk.android.messaging.Messaging of the Zendesk Messaging SDK (not served by any
// registry): keeps the tags and fields the next conversation is opened with.
package zendesk.android.messaging

import android.content.Context

class Messaging internal constructor() {
    var conversationTags: List<String> = emptyList()
        private set
    var conversationFields: Map<String, Any> = emptyMap()
        private set

    fun setConversationTags(tags: List<String>) {
        conversationTags = tags.toList()
    }

    fun setConversationFields(fields: Map<String, Any>) {
        conversationFields = fields.toMap()
    }

    /** The SDK's conversation screen is not available here, so nothing opens. */
    fun showMessaging(context: Context) {
    }
}
