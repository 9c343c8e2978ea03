// Stand-in for zendesk.android.messaging.Messaging of the Zendesk Messaging SDK (not served by any
// registry): keeps the channel it was set up for and the tags and fields the next conversation is
// opened with; showMessaging opens the conversation screen (stand-in ConversationActivity).
package zendesk.android.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity

class Messaging internal constructor() {
    /** The channel key Zendesk.initialize was given. */
    var channelKey: String? = null
        internal set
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

    fun showMessaging(context: Context) {
        val intent = Intent(context, ConversationActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
