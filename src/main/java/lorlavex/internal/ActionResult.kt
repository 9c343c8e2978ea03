/*
 * Models the outcome of one processed user action, which LorlaVexStore.process both returns to the
 * dispatcher and turns into conversation events for its listeners. Each subtype fixes result: the
 * base default is Success(kotlin.Unit), some subtypes override it with a fixed success or failure,
 * and others take it as a constructor argument. Among the extra fields, the store's eventsOf reads
 * only conversationId, from SendMessage and LoadedMore.
 */
package lorlavex.internal

import model.Conversation as ConversationModel
import model.ConversationsPagination
import model.Message2
import model.User
import zendesk.lorlavex.android.Result

/**
 * What the user-action processor hands back to the store for one processed [UserAction]; the
 * store answers the dispatcher with [result] and tells the conversation listeners.
 */
internal sealed class ActionResult {
    /** The answer the dispatcher of the action gets. */
    open val result: Result<Any?> get() = Result.Success(kotlin.Unit)

    object Done : ActionResult()
    /**
     * Inside this class, Unit names this object, so kotlin.Unit has to be written out in full
     * wherever the real unit value is meant.
     */
    object Unit : ActionResult()
    object Unhandled : ActionResult() {
        // This is the only subtype whose result is a fixed failure, so the dispatcher gets an
        // IllegalStateException.
        override val result: Result<Any?> get() = Result.Failure(IllegalStateException("Unhandled user action"))
    }

    data class Acknowledged(val value: Any?) : ActionResult() {
        override val result: Result<Any?> get() = Result.Success(value)
    }
    data class Reset(val value: Any?) : ActionResult() {
        override val result: Result<Any?> get() = Result.Success(value)
    }
    data class Init(val value: Any?) : ActionResult() {
        override val result: Result<Any?> get() = Result.Success(value)
    }
    data class Cancelled(override val result: Result<Any?>, val value: Any?) : ActionResult()

    /** The session needs the user to log in again at [url]. */
    data class Redirect(val url: String) : ActionResult() {
        override val result: Result<Any?> get() = Result.Success(url)
    }
    data class UserRevoked(override val result: Result<kotlin.Unit>) : ActionResult()
    data class UserLoggedIn(override val result: Result<User>) : ActionResult()
    data class RefreshUser(override val result: Result<User>, val conversation: ConversationModel?) : ActionResult()
    data class Handled(override val result: Result<Any?>, val persisted: Boolean) : ActionResult()
    /**
     * This nested Conversation hides model.Conversation, which is why the model type is imported
     * as ConversationModel. When result is a Success, the store's eventsOf emits
     * ConversationEvent.Conversation, as it does for the next three subtypes and
     * DownloadFailureUpdated.
     */
    data class Conversation(override val result: Result<ConversationModel>) : ActionResult()
    data class ConversationAdded(override val result: Result<ConversationModel>) : ActionResult()
    data class ProactiveReferral(override val result: Result<ConversationModel>) : ActionResult()
    data class CreateConversation(override val result: Result<ConversationModel>, val user: User) : ActionResult()
    data class ConversationsLoaded(override val result: Result<ConversationsPagination>) : ActionResult()
    /**
     * When result is a Success, the store sends MessageView with the sent message and
     * conversationId; on failure it tells listeners nothing.
     */
    data class SendMessage(
        override val result: Result<Message2>,
        val conversationId: String,
        val message: Message2,
        val conversation: ConversationModel?
    ) : ActionResult()
    data class SendPostbackAction(override val result: Result<String>) : ActionResult()
    /**
     * When result is a Success, the store sends MessagesLoaded with the loaded messages and
     * conversationId.
     */
    data class LoadedMore(
        val conversationId: String,
        val conversation: ConversationModel?,
        val nextPage: Double,
        override val result: Result<List<Message2>>
    ) : ActionResult()
    data class PushTokenUpdated(override val result: Result<kotlin.Unit>, val token: String) : ActionResult()
    data class DownloadStatusUpdated(val downloadId: Long, val conversationId: String) : ActionResult() {
        // The dispatcher gets the conversationId back, not the downloadId.
        override val result: Result<Any?> get() = Result.Success(conversationId)
    }
    data class DownloadFailureUpdated(override val result: Result<ConversationModel>) : ActionResult()
}
