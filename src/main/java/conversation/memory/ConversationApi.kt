/*
 * Keeps the current user and their conversations consistent across an in-memory cache, device
 * storage and the remote API. Reads look in memory first and fall back to device storage, while
 * network results go into memory and are then written to device storage with unsent messages
 * removed. Every remote call reads the authorization header and user id from the cached user, and
 * most also send the client id and push token kept in local storage. Outgoing messages are first
 * added to memory as pending by createPendingMessage, then sendMessage waits for connectivity,
 * sends them and swaps the pending copy by its localId, or marks it failed. Incoming activity
 * events are routed by type to read-receipt or routing-status updates.
 */
package conversation.memory

import app.rest.model.ActivityDataDto
import app.rest.model.ActivityDataRequestDto
import app.rest.model.AuthorDto
import app.rest.model.PostbackDto
import app.rest.model.PostbackRequestDto
import app.rest.model.UpdateAppUserLocaleDto
import app.rest.model.UpdatePushTokenDto
import app.user.actions.authorizationHeader
import lorlavex.internal.ConnectivityObserver
import kotlinx.coroutines.withTimeout
import model.ActivityData
import model.ActivityEvent
import model.AuthorType
import model.Config
import model.Conversation
import model.ConversationType
import model.ConversationsPagination
import model.Message2 as Message
import model.MessageContent
import model.MessageList
import model.MessageStatus
import model.ProactiveMessage
import model.User
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import zendesk.conversationkit.android.internal.exception.CantCreateConversationException
import zendesk.conversationkit.android.internal.exception.ConversationHasNoPreviousMessagesException
import zendesk.conversationkit.android.internal.exception.ConversationNotFoundException
import zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException
import zendesk.conversationkit.android.internal.exception.MessageContentIsBlankException
import zendesk.conversationkit.android.internal.exception.MultiConvoDisabledException
import zendesk.conversationkit.android.internal.exception.ProactiveMessageNotFoundException
import zendesk.conversationkit.android.internal.exception.UserAlreadyLoggedInException

/**
 * Coordinates the in-memory cache, device storage and remote API for the current user and their
 * conversations. Only messages with MessageStatus.Sent status ever reach device storage through the
 * filtered save helpers. Pending and failed messages live only in memory.
 */
internal class ConversationApi(
    private val inMemoryDataSource: UserActionInMemoryDataSource,
    private val localDataSource: UserActionProcessorLocalDataSource,
    private val remoteDataSource: UserActionRemoteDataSource,
    private val config: Config,
    private val connectivityObserver: ConnectivityObserver
) {

    /**
     * The cached user supplies both the authorization header and the request body. The returned
     * user then replaces the cached one through saveUser, which also persists it with only sent
     * messages.
     */
    suspend fun refreshUser(): User {
        val authorization = inMemoryDataSource.getUser().authorizationHeader()
        val user = remoteDataSource.refreshUser(
            authorization,
            inMemoryDataSource.getUser()
        )
        saveUser(user)
        return user
    }

    /**
     * The author is built from the cached user id, the USER author type and a client DTO made from
     * the stored client id and push token. The response is not stored, so neither the cache nor
     * device storage changes.
     */
    suspend fun sendPostbackAction(conversationId: String, actionId: String) {
        val authorization = getUser().authorizationHeader()
        val userId = getUser().id
        val clientId = localDataSource.getClientId()
        val pushToken = localDataSource.getPushToken()
        val postbackDto = PostbackRequestDto(
            AuthorDto(userId, AuthorType.USER.value, remoteDataSource.createClientDto(clientId, pushToken)),
            PostbackDto(actionId)
        )
        val restClient = remoteDataSource.restClient
        restClient.api.sendPostback(authorization, restClient.appId, conversationId, postbackDto)
    }

    /**
     * Uses the same author construction as sendPostbackAction and sends the activity as its
     * type.type string. Nothing is cached or persisted.
     */
    suspend fun sendActivityData(type: ActivityData, conversationId: String) {
        val authorization = getUser().authorizationHeader()
        val userId = getUser().id
        val clientId = localDataSource.getClientId()
        val pushToken = localDataSource.getPushToken()
        val activityDataDto = ActivityDataRequestDto(
            AuthorDto(userId, AuthorType.USER.value, remoteDataSource.createClientDto(clientId, pushToken)),
            ActivityDataDto(type.type))

        val restClient = remoteDataSource.restClient
        restClient.api.postActivity(authorization, restClient.appId, conversationId, activityDataDto)
    }

    /**
     * Updates the remote client record for this device's client id, tagged with the integration id
     * from the remote settings. Nothing is written to memory or device storage here.
     */
    suspend fun updatePushToken(deviceFcmToken: String) {
        val authorization = getUser().authorizationHeader()
        val clientId = localDataSource.getClientId()
        val updateFcmTokenDto = UpdatePushTokenDto(deviceFcmToken, remoteDataSource.settings.integrationId)

        val restClient = remoteDataSource.restClient
        restClient.api.updateClient(authorization, restClient.appId, getUser().id, clientId, updateFcmTokenDto)
    }

    /**
     * Only the remote user changes; the cached user is not updated with the new locale.
     */
    suspend fun updateAppUserLocale(locale: String) {
        val authorization = getUser().authorizationHeader()
        val restClient = remoteDataSource.restClient
        restClient.api.updateAppUser(
            authorization, restClient.appId, getUser().id,
            UpdateAppUserLocaleDto(locale)
        )
    }

    suspend fun login(synchroToken: String): User {
        val currentUser = getUser()
        // Skips the network only when the token equals the cached jwt and no re-authentication is
        // pending. For example, the same token with the re-auth flag set still logs in again.
        if (currentUser.jwt == synchroToken && !inMemoryDataSource.shouldReAuthenticateUser()) {
            throw UserAlreadyLoggedInException()
        }
        val clientId = localDataSource.getClientId()
        val pushToken = localDataSource.getPushToken()
        // Id of the user persisted on the device, if any
        val persistedUserId = localDataSource.getUser()?.id
        // The persisted user id is null when the device has no saved user, and it is passed on as
        // is.
        val user = remoteDataSource.login(synchroToken, clientId, persistedUserId, pushToken)
        saveUser(user)
        // The re-auth flag is cleared only after the new user is saved. If remote login or saving
        // throws, the flag keeps its previous value.
        inMemoryDataSource.updateReAuthenticateUser(false)
        return user
    }

    /**
     * With fromCache set, a non-empty cache is returned with false as the pagination's second
     * argument. An empty cache falls through to the network at offset 0, whatever offset was
     * given.
     */
    suspend fun getConversations(offset: Int, fromCache: Boolean): ConversationsPagination {
        if (fromCache) {
            val conversations = inMemoryDataSource.getConversations()
            return if (conversations.isEmpty()) {
                getConversations(0, false)
            } else {
                ConversationsPagination(inMemoryDataSource.getConversations(), false)
            }
        }

        val authorization = inMemoryDataSource.getUser().authorizationHeader()
        val pagination = remoteDataSource.getConversations(authorization, offset, inMemoryDataSource.getUser().id)
        // The fetched page goes into memory only; device storage is not written here.
        inMemoryDataSource.saveConversations(pagination.conversations)
        return pagination
    }

    /**
     * A null id returns null without any lookup. A conversation found only on device storage is
     * copied into memory, so later in-memory updates can find it.
     */
    suspend fun getPersistedConversation(conversationId: String?): Conversation? =
        conversationId?.let { id ->
            // Try from in-memory datasource first
            inMemoryDataSource.getConversation(id) ?: kotlin.run {
                // Else, return from local data source (persisted) and keep it in memory
                localDataSource.getConversation(id)?.also { inMemoryDataSource.saveConversation(it) }
            }
        }

    /**
     * Always reads the cached user; there is no fallback to device storage here.
     */
    suspend fun getUser(): User = inMemoryDataSource.getUser()

    suspend fun createConversation(proactiveMessageId: Int?, metadata: Map<String, Any>?): Conversation {
        getUser().let { user ->
            if (user.conversations.isNotEmpty()) {
                when {
                    !config.app.isMultiConvoEnabled -> throw MultiConvoDisabledException()
                    !config.integration.canUserCreateMoreConversations -> throw CantCreateConversationException()
                }
            }
            // The proactive message id is used as the storage key; a null or unknown id yields a
            // null campaign id.
            val campaignId = getProactiveCampaignData(proactiveMessageId)
            val conversation = createConversationFromNetwork(ConversationType.PERSONAL, campaignId, metadata)
            // Goes through saveConversation, so memory, the stored user and the stored
            // conversation are all updated.
            return saveConversation(conversation)
        }
    }

    /**
     * Returns null both for a null id and when no proactive message is stored under it.
     */
    suspend fun getProactiveCampaignData(integrationId: Int?): String? =
        integrationId?.let {
            localDataSource.getProactiveMessage(integrationId)?.campaignId
        }

    /**
     * Gets the [ProactiveMessage] with the given integrationId from storage
     *
     * Throws [ProactiveMessageNotFoundException] if there is none
     */
    suspend fun getProactiveMessage(integrationId: Int): ProactiveMessage =
        localDataSource.getProactiveMessage(integrationId)
            ?: throw ProactiveMessageNotFoundException()

    /**
     * Only performs the network call; callers must save the result themselves, as
     * createConversation does.
     */
    suspend fun createConversationFromNetwork(
        conversationType: ConversationType,
        campaignId: String?,
        metadata: Map<String, Any>?
    ): Conversation {
        val authorization = inMemoryDataSource.getUser().authorizationHeader()
        val clientId = localDataSource.getClientId()
        val pushToken = localDataSource.getPushToken()
        val userId = inMemoryDataSource.getUser().id
        return remoteDataSource.createConversation(
            authorization,
            conversationType,
            campaignId,
            metadata,
            clientId,
            pushToken,
            userId
        )
    }

    suspend fun updateConversation(
        conversationId: String,
        message: Message
    ): Conversation {
        // This existence check may load the conversation from device storage into memory, which
        // replacePendingMessage on the next line relies on.
        getPersistedConversation(conversationId) ?: throw ConversationNotFoundException()
        // The pending copy is located by the incoming message's localId.
        val conversation = inMemoryDataSource.replacePendingMessage(conversationId, message, message.localId)
        // The user and then the conversation are persisted, each with unsent messages removed.
        saveUserConversations(getUser())
        saveConversationWithoutPending(conversation)
        return conversation
    }

    suspend fun updateDownloadingAttachment(conversationId: String, message: Message): Conversation {
        // The attachment change is applied in memory only and is not persisted.
        getPersistedConversation(conversationId) ?: throw ConversationNotFoundException()
        return inMemoryDataSource.updateDownloadingAttachment(conversationId, message)
    }

    /** Sets the download status of the file [fileName] of a message; only memory changes. */
    suspend fun updateDownloadingStatus(
        fileName: String,
        status: MessageStatus,
        messageId: String,
        conversationId: String
    ): Conversation = inMemoryDataSource.updateDownloadingStatus(fileName, status, messageId, conversationId)

    suspend fun refreshConversation(conversationId: String): Conversation {
        // The connectivity waits, the request and the single retry together share one minute.
        // Running over it makes withTimeout throw TimeoutCancellationException.
        val conversation = withTimeout(ONE_MINUTE_MILLIS) {
            try {
                connectivityObserver.awaitConnection()
                remoteDataSource.getConversation(
                    inMemoryDataSource.getUser().authorizationHeader(),
                    conversationId,
                    inMemoryDataSource.getUser().id
                )
            } catch (e: UnknownHostException) {
                // Wait for the connection to come back and try again
                connectivityObserver.awaitConnection()
                remoteDataSource.getConversation(
                    inMemoryDataSource.getUser().authorizationHeader(),
                    conversationId,
                    inMemoryDataSource.getUser().id
                )
            }
        }
        // The fetched conversation is stored in memory and on device through saveConversation.
        return saveConversation(conversation)
    }

    suspend fun loadMoreMessages(conversationId: String, beforeTimestamp: Double): MessageList {
        val conversation =
            getPersistedConversation(conversationId) ?: throw ConversationNotFoundException()
        // A conversation already marked as having no earlier messages fails before any network
        // call.
        if (!conversation.hasPrevious) throw ConversationHasNoPreviousMessagesException()
        val authorization = getUser().authorizationHeader()
        val messageList = remoteDataSource.loadMoreMessages(authorization, conversationId, beforeTimestamp)
        // A null hasPrevious from the server is treated as false, so a later call for the same
        // conversation stops at the check above.
        val updatedConversation = inMemoryDataSource.updateConversationMessages(
            conversationId,
            messageList.messages,
            messageList.hasPrevious ?: false
        )
        // Both the user and the conversation are re-persisted so that the older sent messages
        // reach device storage.
        saveUserConversations(getUser())
        saveConversationWithoutPending(updatedConversation)
        return messageList
    }

    suspend fun processActivityEventReceived(event: ActivityEvent): Conversation? {
        // The lookup may copy the conversation from storage into memory, but its result is
        // returned only for other event types. For those, a conversation that is not found gives
        // null.
        val conversation = getPersistedConversation(event.conversationId)
        return when (event.type) {
            ActivityData.CONVERSATION_READ -> processConversationReadActivity(event)
            ActivityData.CONVERSATION_ROUTING_QUEUED,
            ActivityData.CONVERSATION_ROUTING_ASSIGNED,
            ActivityData.CONVERSATION_ROUTING_CLEARED ->
                processConversationRoutingActivity(event, event.conversationId)
            else -> conversation
        }
    }

    suspend fun processConversationReadActivity(event: ActivityEvent): Conversation {
        val participantUpdateTimestamp = event.timestamp

        // A null role throws IllegalArgumentException. USER updates the participant matching
        // event.userId, and BUSINESS updates the business last-read time, both with the event
        // timestamp.
        val updatedConversation = when (event.role ?: throw IllegalArgumentException("Unable to process conversation read activity the activity role is null")) {
            AuthorType.USER ->
                inMemoryDataSource.updateConversationParticipants(
                    event.conversationId,
                    event.userId,
                    participantUpdateTimestamp
                )

            AuthorType.BUSINESS -> inMemoryDataSource.updateConversationBusinessLastRead(event.conversationId, participantUpdateTimestamp)
        }

        // The updated read state is persisted to both the user record and the conversation record.
        saveUserConversations(getUser())
        saveConversationWithoutPending(updatedConversation)
        return updatedConversation
    }

    /**
     * Unlike read activity, only the conversation record is persisted; the stored user is not
     * rewritten.
     */
    suspend fun processConversationRoutingActivity(event: ActivityEvent, conversationId: String): Conversation =
        inMemoryDataSource.updateConversationRoutingStatus(event, conversationId).let {
            saveConversationWithoutPending(it)
            it
        }

    suspend fun saveUser(user: User) {
        // Memory is updated first so that getUser calls afterwards return the new user.
        inMemoryDataSource.updateUser(user)
        saveUserConversations(user)
    }

    // Persists the user keeping only the messages that have been sent
    suspend fun saveUserConversations(user: User) {
        // Only the stored copy is filtered, and the cached user keeps its pending and failed
        // messages. For example, a conversation with three sent messages and one pending message
        // is stored with three.
        val userWithoutLocalMessages = user.copy(
            conversations = user.conversations.map {
                it.copy(messages = it.messages.filter { message -> message.status is MessageStatus.Sent })
            }
        )
        localDataSource.saveUser(userWithoutLocalMessages)
    }

    suspend fun createPendingMessage(conversationId: String, content: Message): Message {
        val messageContent = content.content
        // Only text content is checked: text of "   " throws, while other content types pass. The
        // check runs before the conversation lookup, so blank text fails even for an unknown
        // conversation.
        if (messageContent is MessageContent.TextContent && messageContent.text.isBlank())
            throw MessageContentIsBlankException()

        return (getPersistedConversation(conversationId)
            ?: throw ConversationNotFoundException()).let {
            // The pending message exists only in memory; nothing is persisted because pending
            // messages are kept out of storage.
            inMemoryDataSource.createPendingMessage(conversationId, content)
        }
    }

    // Uploads a file message, or sends any other message, to the remote data source
    suspend fun uploadAttachment(
        conversationId: String,
        message: Message
    ): Message {
        // A FileUpload message goes to the attachment upload, and any other content goes to
        // sendMessage. Both branches send the same creation time, localId, user id, client id and
        // push token.
        if (message.content is MessageContent.FileUpload) {
            val authorization = getUser().authorizationHeader()
            val createdAt = message.createdOrReceived
            val localId = message.localId
            val userId = getUser().id
            val clientId = localDataSource.getClientId()
            val pushToken = localDataSource.getPushToken()
            return remoteDataSource.uploadAttachment(
                authorization,
                conversationId,
                userId,
                createdAt,
                localId,
                clientId,
                pushToken,
                message.content as MessageContent.FileUpload,
                message
            )
        }
        val authorization = getUser().authorizationHeader()
        val createdAt = message.createdOrReceived
        val localId = message.localId
        val userId = getUser().id
        val clientId = localDataSource.getClientId()
        val pushToken = localDataSource.getPushToken()
        return remoteDataSource.sendMessage(
            authorization,
            conversationId,
            createdAt,
            localId,
            message,
            userId,
            clientId,
            pushToken
        )
    }

    /**
     * Unlike refreshConversation, this call has no connectivity wait, timeout or retry.
     */
    suspend fun getConversationRemotely(conversationId: String): Conversation {
        val authorization = inMemoryDataSource.getUser().authorizationHeader()
        val conversation = remoteDataSource.getConversation(
            authorization,
            conversationId,
            inMemoryDataSource.getUser().id
        )
        return saveConversation(conversation)
    }

    /**
     * Gets a proactive message Conversation from network and saves it
     */
    suspend fun getProactiveMessageConversation(
        proactiveMessageId: Int?,
        conversationId: String
    ): Conversation {
        val authorization = inMemoryDataSource.getUser().authorizationHeader()
        // A null proactive message id yields a null campaign id, which is passed on to the
        // request.
        val campaignId = getProactiveCampaignData(proactiveMessageId)
        val userId = inMemoryDataSource.getUser().id
        val clientId = localDataSource.getClientId()
        val pushToken = localDataSource.getPushToken()
        val conversation = remoteDataSource.getProactiveMessageConversation(
            authorization,
            conversationId,
            campaignId,
            userId,
            clientId,
            pushToken
        )
        // The fetched conversation is stored through saveConversation.
        return saveConversation(conversation)
    }

    suspend fun updateConversationMetadata(
        conversationId: String,
        metadata: Map<String, Any>
    ) {
        val clientId = localDataSource.getClientId()
        val pushToken = localDataSource.getPushToken()
        val authorization = inMemoryDataSource.getUser().authorizationHeader()
        val userId = inMemoryDataSource.getUser().id
        // The updated conversation is saved through saveConversationWithMetadata instead of
        // saveConversation, so the stored user is not rewritten.
        remoteDataSource.updateConversationMetadata(
            clientId,
            pushToken,
            authorization,
            conversationId,
            metadata,
            userId
        ).let { updatedConversation ->
            saveConversationWithMetadata(updatedConversation, metadata)
        }
    }

    suspend fun saveConversationWithMetadata(
        conversation: Conversation,
        metadata: Map<String, Any>
    ) {
        // Memory receives the given metadata alongside the conversation, and device storage
        // receives the conversation exactly as passed, with no sent-only filtering.
        inMemoryDataSource.updateConversationMetadata(conversation, metadata)
        localDataSource.saveConversation(conversation)
    }

    suspend fun saveConversation(
        conversation: Conversation
    ): Conversation {
        // Returns whatever the memory source stores, while device storage receives the argument
        // with only its sent messages. The user is re-read from memory after the cache update.
        val savedConversation = inMemoryDataSource.saveConversation(conversation)
        saveUserConversations(getUser())
        saveConversationWithoutPending(conversation)
        return savedConversation
    }

    suspend fun sendMessage(message: Message, conversationId: String): Message {
        // Fails fast on an unknown conversation, before any waiting.
        getPersistedConversation(conversationId) ?: throw ConversationNotFoundException()
        try {
            // Only the wait for connectivity is bounded by the minute; the upload or send that
            // follows is not. A timeout here ends up in the Throwable branch and marks the message
            // failed.
            withTimeout(ONE_MINUTE_MILLIS) {
                connectivityObserver.awaitConnection()
            }
            val sent = uploadAttachment(conversationId, message)
            // The pending copy is replaced by the original message's localId, not by anything
            // taken from the sent result.
            val conversation = inMemoryDataSource.replacePendingMessage(conversationId, sent, message.localId)
            saveConversationWithoutPending(conversation)
            // The user is read back from memory after the replacement, so its stored copy includes
            // the newly sent message.
            saveUserConversations(inMemoryDataSource.getUser())
            return sent
        } catch (e: MessageAlreadyInConversationException) {
            throw e
        } catch (e: Throwable) {
            // Keep the message in memory marked as failed before propagating the error
            inMemoryDataSource.replacePendingMessage(
                conversationId,
                message.copy(status = MessageStatus.Failed()),
                message.localId
            )
            throw e
        }
    }

    // Persists the conversation keeping only the messages that have been sent
    suspend fun saveConversationWithoutPending(
        conversation: Conversation
    ) {
        // Keeps only sent messages. For example, messages with statuses Sent, Pending and Failed
        // are stored as just the Sent one.
        val cleanConversation =
            conversation.copy(messages = conversation.messages.filter { it.status is MessageStatus.Sent })
        localDataSource.saveConversation(cleanConversation)
    }

    /**
     * ONE_MINUTE_MILLIS is 60,000 ms and bounds the connectivity waits in refreshConversation and
     * sendMessage.
     */
    companion object {
        // Timeout used while waiting for connectivity before remote calls
        val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
