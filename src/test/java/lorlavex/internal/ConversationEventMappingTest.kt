/*
 * Each mapper is built from a store result and then called on a fresh MapEventsScope, and the test
 * reads the events collected there. One scope per case keeps the event lists apart.
 */
package lorlavex.internal

import model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import zendesk.lorlavex.android.ConversationEvent
import zendesk.lorlavex.android.Result

/** Store results become listener events: failed loads give no conversation event, older-message loads always report. */
class ConversationEventMappingTest {
    @Test
    fun failedLoadsAreSilentAndFailedMessagePagesStillReportTheConversation() {
        val conversation = Conversation(id = "c1")

        val failed = MapEventsScope()
        // A failed ConversationLoaded adds no event at all.
        ConversationLoadedEventMapper(ConversationLoaded(Result.Failure(IllegalStateException())))(failed)
        assertTrue(failed.events.isEmpty())

        val loaded = MapEventsScope()
        ConversationLoadedEventMapper(ConversationLoaded(Result.Success(conversation)))(loaded)
        assertEquals(listOf(ConversationEvent.Conversation(conversation)), loaded.events)

        val page = MapEventsScope()
        // A failed messages load still emits MessagesLoaded with an empty list and the id, then
        // the conversation, in that order.
        MessagesStateMapper(MessagesLoad(Result.Failure(RuntimeException()), conversation, "c1"))(page)
        assertEquals(
            listOf(ConversationEvent.MessagesLoaded(emptyList(), "c1"), ConversationEvent.Conversation(conversation)),
            page.events
        )
    }
}
