/*
 * Keeps an in-memory cache of conversations keyed by id, together with the current user, and runs
 * every public operation under one coroutine Mutex. Each mutation builds an updated copy of a
 * conversation. Most of them store it through putConversation, which sorts the messages by
 * MessageTimestampComparator. mergeConversation also reconciles incoming messages with the cached
 * ones before storing. Several paths call syncUserConversations so that the user's conversation
 * list mirrors the cache, holding only the first message of the list it is given. The private
 * helpers take no lock and rely on their callers already holding the mutex.
 */
package conversation.memory

import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.Conversation
import model.Message2
import model.MessageContent
import model.applyQuotedUpdate
import model.isSameMessage
import model.MessageStatus
import model.QueueStatus
import model.ActivityData
import model.ActivityEvent
import model.User
import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException
import zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException
import zendesk.core.android.internal.getFileName

/**
 * Helps manage local data source.
 */
internal class UserActionInMemoryDataSource(
    private var user: User
) {
    /**
     * kotlinx Mutex is not reentrant, so a locked block that calls another public method of this
     * class would suspend forever; the private helpers exist to share logic without locking again.
     */
    private val mutex = Mutex()
    /**
     * Most writes go through putConversation and store messages sorted, but saveConversations and
     * updateConversationMetadata write entries directly without sorting them.
     */
    private val conversations = HashMap<String, Conversation>()

    suspend fun addMessageToConversation(
        conversationId: String,
        message: Message2
    ) = mutex.withLock {
        val conversation = conversations[conversationId]
            ?: throw ConversationNotFoundException()

        // A matching message blocks the add only when its status equals Failed; any other existing
        // copy with the same localId is dropped by the filter below and replaced.
        val alreadyInConversation = conversation
            .messages
            .any { it.isSameMessage(message) && it.status == MessageStatus.Failed() }

        if (alreadyInConversation) {
            throw MessageAlreadyInConversationException()
        }

        val quotedMessageFixedType = message.applyQuotedUpdate(conversation)
        val updatedMessages = conversation.messages.filter { it.localId != quotedMessageFixedType.localId }
        val updatedConversation = conversation.copy(messages = updatedMessages.prepend(quotedMessageFixedType))

        // The user is synced before sorting, so the user's copy of this conversation holds the
        // newly added message as its only message.
        syncUserConversations(updatedConversation)
        putConversation(updatedConversation)
    }

    suspend fun createPendingMessage(
        conversationId: String,
        message: Message2
    ): Message2 = mutex.withLock {
        val conversation = conversations[conversationId] ?: throw ConversationNotFoundException()

        val messageAlreadyInConversation = conversation.messages.any {
            it.isSameMessage(message) && (it.status is MessageStatus.Pending || it.status is MessageStatus.Failed)
        }

        if (messageAlreadyInConversation) {
            throw MessageAlreadyInConversationException()
        }

        // If the newest cached message is at 10:00:00.000, the pending message gets 10:00:00.001
        // and so sorts last; in an empty conversation the message's own createdOrReceived plus 1
        // ms is used.
        val time = nextMessageTime(conversation, message.createdOrReceived)

        // Given name "Ana" with a null family name gives "Ana " and trims to "Ana"; if both are
        // null the result is an empty string.
        val name = "${user.givenName.orEmpty()} ${user.familyName.orEmpty()}".trim()
        val updatedMessage = message.copy(
            author = message.author.copyWithUserAndName(user.id, name),
            status = MessageStatus.Pending(),
            received = time,
            created = time
        )

        // Any Pending or Failed duplicate has already thrown, so this only replaces another cached
        // copy with the same localId.
        val updatedMessages = conversation
            .messages
            .filter { it.localId != message.localId }
            .prepend(updatedMessage)

        // Unlike addMessageToConversation, the user's conversation list is not synced here.
        putConversation(
            conversation.copy(
                messages = updatedMessages
            )
        )

        return@withLock updatedMessage
    }

    suspend fun getConversation(
        conversationId: String
    ): Conversation? = mutex.withLock {
        conversations[conversationId]
    }

    suspend fun getConversations(): List<Conversation> = mutex.withLock {
        conversations.values.toList()
    }

    suspend fun getUser(): User = mutex.withLock {
        user
    }

    suspend fun replacePendingMessage(
        conversationId: String, pendingMessage: Message2, replacementId: String
    ) = mutex.withLock {
        val conversation = conversations[conversationId] ?: throw ConversationNotFoundException()
        // Only a Failed duplicate blocks the replacement; Pending duplicates are allowed through.
        val messageAlreadyInConversation = conversation.messages.any {
            it.isSameMessage(pendingMessage) && it.status is MessageStatus.Failed
        }

        if (messageAlreadyInConversation) {
            throw MessageAlreadyInConversationException()
        }

        // Removes every message whose localId or id equals replacementId, then inserts
        // pendingMessage, which is kept even when its own ids differ from replacementId.
        val updatedMessages =
            conversation.messages.filter { message -> message.localId != replacementId && message.id != replacementId }
                .prepend(pendingMessage)

        val updatedConversation = conversation.copy(messages = updatedMessages)
        syncUserConversations(updatedConversation)
        putConversation(updatedConversation)
    }

    suspend fun saveConversation(
        conversation: Conversation
    ): Conversation = mutex.withLock {
        mergeConversation(conversation)
    }

    suspend fun saveConversations(
        list: List<Conversation>
    ): Unit = mutex.withLock {
        list.forEach {
            // For conversation ids that are already cached, the cached messages are kept, so a
            // bulk save refreshes the other fields but never the message list; entries are stored
            // unsorted and the user is not synced.
            val messages = conversations[it.id]?.messages ?: it.messages
            conversations[it.id] = it.copy(messages = messages)
        }
    }

    private var shouldReAuthenticate = false

    suspend fun shouldReAuthenticateUser() = mutex.withLock { shouldReAuthenticate }

    suspend fun updateConversationBusinessLastRead(
        conversationId: String, businessLastRead: LocalDateTime
    ): Conversation = mutex.withLock {
        val conversation = conversations[conversationId] ?: throw ConversationNotFoundException()
        mergeConversation(
            conversation.copy(businessLastRead = businessLastRead)
        )
    }

    suspend fun updateConversationMessages(
        conversationId: String,
        messages: List<Message2>,
        hasPrevious: Boolean
    ): Conversation = mutex.withLock {
        val conversation = conversations[conversationId] ?: throw ConversationNotFoundException()
        // A single overlapping id rejects the whole batch, and nothing is stored.
        val alreadyInConversation = conversation.messages.any { message ->
            messages.any { it.id == message.id }
        }

        if (alreadyInConversation) {
            throw MessageAlreadyInConversationException()
        }

        val quotedMessagesFixedType = messages.map {
           it.applyQuotedUpdate(conversation)
        }

        // New messages go before the existing ones, so the first message of the batch becomes the
        // user's summary; if the batch is empty, the first existing message does.
        val updatedConversation = conversation.copy(
            messages = quotedMessagesFixedType.concat(conversation.messages),
            hasPrevious = hasPrevious
        )
        syncUserConversations(updatedConversation)
        putConversation(updatedConversation)
    }

    suspend fun updateConversationMetadata(
        conversation: Conversation,
        metadata: Map<String, Any>
    ): Unit = mutex.withLock {
        // Stores the caller's conversation object rather than the cached one, without sorting it;
        // syncUserMetadata keeps that conversation's full message list in the user's copy, unlike
        // syncUserConversations.
        conversations[conversation.id] = conversation.copy(metadata = metadata)
        syncUserMetadata(conversation, metadata)
    }

    suspend fun updateConversationParticipants(
        conversationId: String,
        userId: String,
        lastRead: LocalDateTime
    ): Conversation = mutex.withLock {
        val conversation = conversations[conversationId]
            ?: throw ConversationNotFoundException()

        // Only participants whose userId matches are updated; if none match, myself becomes null
        // below.
        val updatedParticipants = conversation.participants.map {
            if (it.userId == userId) {
                it.withLastRead(lastRead)
            } else {
                it
            }
        }

        val myselfParticipantData = conversation.participants.firstOrNull { it.userId == userId }

        mergeConversation(
            conversation.copy(
                participants = updatedParticipants,
                myself = myselfParticipantData?.withLastRead(lastRead)
            )
        )
    }

    suspend fun updateConversationRoutingStatus(
        routingUpdate: ActivityEvent,
        conversationId: String
    ): Conversation = mutex.withLock {
        val conversation = conversations[conversationId] ?: throw ConversationNotFoundException()
        // Any other activity type leaves the current routingStatus unchanged, while CLEARED resets
        // it to UNKNOWN.
        val routingStatus = when (routingUpdate.type) {
            ActivityData.CONVERSATION_ROUTING_QUEUED -> QueueStatus.QUEUED
            ActivityData.CONVERSATION_ROUTING_ASSIGNED -> QueueStatus.ASSIGNED
            ActivityData.CONVERSATION_ROUTING_CLEARED -> QueueStatus.UNKNOWN
            else -> null
        } ?: conversation.routingStatus
        mergeConversation(conversation.copy(routingStatus = routingStatus))
    }

    suspend fun updateDownloadingAttachment(
        conversationId: String, message: Message2
    ): Conversation = mutex.withLock {
        // The caller's message, not the cached one, is marked Downloading and replaces any cached
        // copy with the same localId; the user is not synced.
        val conversation = conversations[conversationId] ?: throw ConversationNotFoundException()
        val updatedMessage: Message2 =
            message.copy(status = MessageStatus.Downloading())
        val updatedMessages = conversation.messages
            .filter { m -> m.localId != message.localId }
            .prepend(updatedMessage)

        val updatedConversation = conversation.copy(messages = updatedMessages)

        putConversation(updatedConversation)
        return@withLock updatedConversation
    }


    suspend fun updateDownloadingStatus(
        fileName: String,
        downloadingStatus: MessageStatus,
        messageId: String,
        conversationId: String
    ): Conversation = mutex.withLock {
        val conversation = conversations[conversationId] ?: throw ConversationNotFoundException()
        // A message matches only if it is file content with a url, has the given id, and its url's
        // file name equals fileName; when nothing matches, the cached conversation is returned and
        // nothing is written.
        val targetMessage = conversation.messages.firstOrNull { message ->
            val file = (message.content as? MessageContent.FileContent)?.url ?: return@firstOrNull false
            message.id == messageId && file.getFileName() == fileName
        } ?: return@withLock conversation

        val updatedMessage: Message2 = targetMessage.copy(status = downloadingStatus)
        val updatedMessages = conversation.messages
            .filter { m -> m.localId != updatedMessage.localId }
            .prepend(updatedMessage)

        val updatedConversation = conversation.copy(messages = updatedMessages)
        putConversation(updatedConversation)
        return@withLock updatedConversation
    }


    suspend fun updateReAuthenticateUser(shouldReAuthenticate: Boolean) = mutex.withLock {
        this.shouldReAuthenticate = shouldReAuthenticate
    }

    suspend fun updateUser(user: User) = mutex.withLock {
        this.user = user
    }

    /**
     * Moves this conversation to the front of the user's list, trimmed to its first message, or to
     * no messages if its list is empty.
     */
    private fun syncUserConversations(conversation: Conversation) {
        val existingConversations = user.conversations.filter { it.id != conversation.id }
        val existingConversation = conversation.copy(
            messages = conversation.messages.take(1)
        )
        val conversationsSync = existingConversations.prepend(existingConversation)
        user = user.copy(conversations = conversationsSync)
    }

    private fun syncUserMetadata(conversation: Conversation, metadata: Map<String, Any>) {
        val existingConversations = user.conversations.filter { it.id != conversation.id }
        val existingConversation = conversation.copy(metadata = metadata)
        val conversationsSync = existingConversations.prepend(existingConversation)
        user = user.copy(conversations = conversationsSync)
    }

    private companion object {
        /**
         * Returns one millisecond after the latest createdOrReceived in the conversation, so a new
         * message never ties with or sorts before an existing one.
         */
        fun nextMessageTime(conversation: Conversation, time: LocalDateTime): LocalDateTime {
            val maxTime = conversation.messages.maxByOrNull { it.createdOrReceived }?.createdOrReceived
            val latestTime = maxTime ?: time
            return latestTime.plus(Duration.ofMillis(1))
        }
    }

    /**
     * Reconciles an incoming conversation with the cached one: the user is synced first with the
     * incoming list, then incoming and retained local messages are merged, de-duplicated by id and
     * stored sorted.
     */
    private fun mergeConversation(conversation: Conversation): Conversation {
        syncUserConversations(conversation)

        // With no cached conversation, there is nothing to keep, and the incoming messages are
        // stored as they are.
        val existingMessages = conversations[conversation.id]?.messages ?: emptyList()
        // Local messages in any other status, such as Failed, are dropped unless the incoming list
        // also contains them.
        val existingMessagesToKeep = existingMessages.filter {
            it.status is MessageStatus.Pending || it.status is MessageStatus.Sent
                    || it.status is MessageStatus.Downloading
                    || it.status is MessageStatus.Received
        }

        val receivedMessageIds = existingMessages.filter { it.status is MessageStatus.Received }
        // distinctBy keeps the first occurrence, so an incoming message wins over a kept local
        // copy with the same id.
        val mergedMessages = conversation.messages
            .concat(existingMessagesToKeep)
            .distinctBy { it.id }
            .map { message ->
                existingMessages.firstOrNull { it.id == message.id }?.let { item ->
                    var msg = message.copy(received = item.received, localId = item.localId)
                    // A merged message that also existed locally keeps the local received time and
                    // localId; when the incoming copy is a form response and the local one was a
                    // form, its response is filled from the local form's fields.
                    if (msg.content is MessageContent.FormResponseContent
                        && item.content is MessageContent.FormContent
                    ) {
                        msg =  msg.copy(
                            content = (msg.content as MessageContent.FormResponseContent).copy(response = (item.content as MessageContent.FormContent).fields)
                        )
                    }
                    return@map msg
                } ?: message
            }

        // Messages already received locally keep that status and are placed ahead of the rest
        val receivedMessages = mergedMessages
            .filter { message -> receivedMessageIds.any { it.id == message.id } }
            .map { it.copy(status = MessageStatus.Received()) }
        val otherMessages = mergedMessages.filter { message -> receivedMessages.none { it.id == message.id } }

        // putConversation re-sorts by timestamp, and sortedWith is stable, so putting received
        // messages first only decides the order among messages with equal sort keys.
        return putConversation(conversation.copy(messages = receivedMessages.concat(otherMessages)))
    }

    /**
     * Each store through this helper replaces the whole entry with a copy whose messages are
     * sorted ascending, and it returns that sorted copy to callers.
     */
    private fun putConversation(conversation: Conversation): Conversation {
        val sorted = conversation.copy(
            messages = conversation.messages.sortedWith(MessageTimestampComparator())
        )
        conversations[conversation.id] = sorted
        return sorted
    }
}

/** This list with [item] in front. */
private fun <T> List<T>.prepend(item: T): List<T> = listOf(item) + this

/** This list followed by [other]. */
private fun <T> List<T>.concat(other: List<T>): List<T> = this + other
