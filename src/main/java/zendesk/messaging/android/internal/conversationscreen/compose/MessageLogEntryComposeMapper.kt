/*
 * Turns a quick-reply entry's replies, in their order, into an immutable list of QuickReplyOption
 * values.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import kotlinx.collections.immutable.toImmutableList
import quickreply.QuickReplyOption
import zendesk.messaging.android.internal.model.MessageLogEntry

internal fun MessageLogEntry.QuickReply.toQuickReplyOptionList() = replies.map {
    // Both boolean arguments are false for every option built here.
    QuickReplyOption(
        it.id,
        false,
        it.text,
        false,
    )
}.toImmutableList()
