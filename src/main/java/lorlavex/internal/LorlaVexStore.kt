package lorlavex.internal

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lorlavex.StoreEvent
import model.Config
import zendesk.lorlavex.android.ConversationEvent
import zendesk.lorlavex.android.ConversationListener
import zendesk.lorlavex.android.Result
import zendesk.lorlavex.android.ZendeskEvent

/**
 * The conversation kit's store: user actions are processed one at a time by [processor] (the
 * user-action processor), the outcome answers the dispatcher and is told to the [handlers] as
 * conversation events. Kit state changes ([stateHolder]) and store events ([eventHolder]) are
 * collected by the store's jobs and handed on to [subscriptions].
 */
internal class LorlaVexStore(
    val config: Config,
    val scope: CoroutineScope,
    private val processor: suspend (UserAction) -> ActionResult,
) {
    val handlers: MutableList<ConversationListener> = CopyOnWriteArrayList()
    val stateHolder = StateHolder()
    val eventHolder = EventHolder()

    /** What subscribers of the store receive. */
    val subscriptions = MutableSharedFlow<StoreEvent>(extraBufferCapacity = 64)

    private val mutex = Mutex()

    class StateHolder {
        val states = MutableSharedFlow<ZendeskEvent>(extraBufferCapacity = 64)
    }

    class EventHolder {
        val events = MutableSharedFlow<StoreEvent>(extraBufferCapacity = 64)
    }

    /** Processes [action] and answers with its result, typed as the caller expects it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> dispatch(action: UserAction): Result<T> = process(action) as Result<T>

    suspend fun dispatch(event: StoreEvent) {
        subscriptions.emit(event)
    }

    /** One action at a time; a failing action answers with its cause and tells nobody. */
    suspend fun process(action: UserAction): Result<Any?> {
        val actionResult = try {
            mutex.withLock { processor(action) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.Failure(e)
        }
        notifyEvents(eventsOf(actionResult))
        return actionResult.result
    }

    fun notifyEvents(events: List<ConversationEvent>) {
        events.forEach { event -> handlers.forEach { it.onEvent(event) } }
    }

    private fun eventsOf(actionResult: ActionResult): List<ConversationEvent> {
        val conversation = when (actionResult) {
            is ActionResult.Conversation -> actionResult.result
            is ActionResult.ConversationAdded -> actionResult.result
            is ActionResult.ProactiveReferral -> actionResult.result
            is ActionResult.CreateConversation -> actionResult.result
            is ActionResult.DownloadFailureUpdated -> actionResult.result
            else -> null
        }
        if (conversation is Result.Success) {
            return listOf(ConversationEvent.Conversation(conversation.value))
        }
        return when (actionResult) {
            is ActionResult.SendMessage -> (actionResult.result as? Result.Success)?.let {
                listOf(ConversationEvent.MessageView(it.value, actionResult.conversationId))
            } ?: emptyList()
            is ActionResult.LoadedMore -> (actionResult.result as? Result.Success)?.let {
                listOf(ConversationEvent.MessagesLoaded(it.value, actionResult.conversationId))
            } ?: emptyList()
            else -> emptyList()
        }
    }
}
