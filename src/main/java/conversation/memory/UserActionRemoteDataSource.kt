/*
 * Wraps the conversation REST calls: each method builds a request body, calls the service with the
 * caller's authorization string and the fixed app id, and maps the answer into the kit's model.
 * Client and author bodies come from createClientDto and author, which join the per-call client id
 * and push token with the integration id and app version in settings. Nothing here changes between
 * calls. login gives the returned user the JWT as its token, while refreshUser keeps the user's
 * current one.
 */
package conversation.memory

import app.rest.model.AuthorDto
import app.rest.model.ClientDto
import app.rest.model.ConversationDto
import app.rest.model.ConversationResponseDto
import app.rest.model.IntentType
import app.rest.model.LoginRequestDto
import app.rest.model.MetadataDto
import app.rest.model.ReferralDto
import app.rest.model.SendMessageDto
import app.rest.model.SendMessageRequestDto
import app.rest.model.UpdateConversationRequestDto
import app.rest.model.Upload
import app.rest.model.UploadFileDto
import app.user.actions.Jwt
import app.user.actions.authToken
import java.time.LocalDateTime
import mapping.toConversation
import model.AuthToken
import model.AuthorType
import model.Conversation
import model.ConversationType
import model.ConversationsPagination
import model.Message2
import model.MessageContent
import model.MessageList
import model.MessageStatus
import model.User
import model.toConversationData
import model.toMessage
import rest.ConversationApi as RestApi
import rest.RestClientFiles
import rest.UserRestClient
import zendesk.lorlavex.android.Result

/**
 * The conversations REST API as the conversation kit uses it: builds the request bodies (author,
 * client) and turns the answers into the kit's model.
 */
internal class UserActionRemoteDataSource(
    val restClient: RestClient,
    val settings: Settings,
    private val restClientFiles: RestClientFiles,
) {
    /** The Retrofit service and the app it talks for. */
    class RestClient(val api: RestApi, val appId: String)

    /** The integration this client belongs to and the app's version, sent with the client. */
    data class Settings(val integrationId: String, val appVersion: String? = null)

    /**
     * Pairs the per-call client id and push token with the integration id and app version from
     * settings; a missing push token or app version goes out as null.
     */
    fun createClientDto(clientId: String, pushToken: String?): ClientDto =
        ClientDto(
            id = clientId,
            integrationId = settings.integrationId,
            pushNotificationToken = pushToken,
            appVersion = settings.appVersion
        )

    /**
     * The sender part of message, upload and referral bodies: the user id, typed as a USER author,
     * with this device's client body.
     */
    private fun author(userId: String, clientId: String, pushToken: String?) =
        AuthorDto(userId, AuthorType.USER.value, createClientDto(clientId, pushToken))

    /**
     * The header string and the token on the returned user are separate: the refreshed user keeps
     * user.authToken unchanged, whatever header was sent.
     */
    suspend fun refreshUser(authorization: String, user: User): User =
        restClient.api.getAppUser(authorization, restClient.appId, user.id)
            .toConversationData(restClient.appId, user.authToken)

    /** Logs in as the user of [jwt]; the anonymous user stored on the device, if any, is merged. */
    suspend fun login(jwt: String, clientId: String, persistedUserId: String?, pushToken: String?): User {
        /**
         * The JWT is read on the device only for its external id; a parse failure rethrows its
         * cause, so no login request is sent.
         */
        val externalId = when (val parsed = Jwt.JwtParser().parse(jwt)) {
            is Result.Success -> parsed.value.externalId
            is Result.Failure -> throw parsed.cause
        }
        /**
         * persistedUserId is null when no user is stored on the device.
         */
        val body = LoginRequestDto(externalId, persistedUserId, createClientDto(clientId, pushToken))
        /**
         * The JWT serves both as the bearer header and, as AuthToken.Jwt, as the token of the
         * returned user.
         */
        return restClient.api.login("Bearer $jwt", restClient.appId, body)
            .toConversationData(restClient.appId, AuthToken.Jwt(jwt))
    }

    suspend fun getConversations(authorization: String, offset: Int, userId: String): ConversationsPagination {
        val response = restClient.api.getConversations(authorization, restClient.appId, userId, offset)
        // Every conversation of the page is mapped with the same appUsers list from the response;
        // hasMore comes from the response's pagination block.
        return ConversationsPagination(
            response.conversations.map { it.toConversation(userId, response.appUsers) },
            response.conversationsPagination.hasMore
        )
    }

    /**
     * The body's type is "sdkGroup" only for GROUP and "personal" for every other type; a null
     * metadata map is sent as given.
     */
    suspend fun createConversation(
        authorization: String,
        type: ConversationType,
        campaignId: String?,
        metadata: Map<String, Any>?,
        clientId: String,
        pushToken: String?,
        userId: String
    ): Conversation {
        // A conversation started from a proactive message carries the proactive intent.
        val body = ConversationDto(
            type = if (type == ConversationType.GROUP) "sdkGroup" else "personal",
            intent = if (campaignId != null) IntentType.PROACTIVE else IntentType.CONVERSATION_START,
            client = createClientDto(clientId, pushToken),
            metadata = metadata
        )
        // The private toConversation at the end fills in messages and hasPrevious from the
        // response when the conversation object has none.
        return restClient.api.createConversation(authorization, restClient.appId, userId, body).toConversation(userId)
    }

    suspend fun getConversation(authorization: String, conversationId: String, userId: String): Conversation =
        restClient.api.getConversation(authorization, restClient.appId, conversationId).toConversation(userId)

    suspend fun loadMoreMessages(authorization: String, conversationId: String, before: Double): MessageList {
        val response = restClient.api.listMessages(authorization, restClient.appId, conversationId, before)
        // Each message gets no local creation time, and as local id its source session id, or its
        // own id when it has no source or session; for example, a message m1 with no source gets
        // localId m1.
        return MessageList(
            response.messages.map { it.toMessage(null, it.source?.sessionId ?: it.id) },
            response.hasPrevious,
            response.hasNext
        )
    }

    /** Sends a text message; the server's copy comes back under the local id of the one sent. */
    suspend fun sendMessage(
        authorization: String,
        conversationId: String,
        createdAt: LocalDateTime,
        localId: String,
        message: Message2,
        userId: String,
        clientId: String,
        pushToken: String?
    ): Message2 {
        // Only text content is accepted; any other content throws before a request is made. Files
        // go through uploadAttachment.
        val content = message.content as? MessageContent.TextContent
            ?: throw IllegalArgumentException("Only text messages are sent as messages: ${message.content}")
        val body = SendMessageRequestDto(
            author(userId, clientId, pushToken),
            SendMessageDto.Text(
                role = AuthorType.USER.value,
                metadata = message.metadata,
                payload = message.payload,
                text = content.text
            )
        )
        val response = restClient.api.sendMessage(authorization, restClient.appId, conversationId, body)
        // Only the first message of the answer is used; first() throws NoSuchElementException when
        // that list is empty.
        return response.messages.first().toMessage(createdAt, localId)
    }

    /** Uploads the file of [message]; the uploaded message keeps its local id and counts as sent. */
    suspend fun uploadAttachment(
        authorization: String,
        conversationId: String,
        userId: String,
        createdAt: LocalDateTime,
        localId: String,
        clientId: String,
        pushToken: String?,
        upload: MessageContent.FileUpload,
        message: Message2
    ): Message2 {
        // A UserRestClient is built for each upload and is not kept.
        val userRestClient = UserRestClient(restClient.appId, userId, restClient.api, restClientFiles)
        // Null message metadata is sent as an empty map.
        val response = userRestClient.uploadFile(
            authorization,
            conversationId,
            UploadFileDto(
                author(userId, clientId, pushToken),
                MetadataDto(message.metadata.orEmpty()),
                Upload(upload.uri, upload.name, upload.size, upload.mimeType)
            )
        )
        // The result is the local message copied: only id, status, created and localId change, so
        // its content stays that of the local upload.
        return message.copy(id = response.messageId, status = MessageStatus.Sent(), created = createdAt, localId = localId)
    }

    /**
     * A null campaignId is sent as an empty string in the referral body.
     */
    suspend fun getProactiveMessageConversation(
        authorization: String,
        conversationId: String,
        campaignId: String?,
        userId: String,
        clientId: String,
        pushToken: String?
    ): Conversation =
        restClient.api.postReferral(
            authorization,
            restClient.appId,
            conversationId,
            ReferralDto(author(userId, clientId, pushToken), campaignId.orEmpty())
        ).toConversation(userId)

    /**
     * Sends this device's client body with the whole metadata map; the answer is mapped through
     * the private toConversation.
     */
    suspend fun updateConversationMetadata(
        clientId: String,
        pushToken: String?,
        authorization: String,
        conversationId: String,
        metadata: Map<String, Any>,
        userId: String
    ): Conversation =
        restClient.api.updateConversation(
            authorization,
            restClient.appId,
            conversationId,
            UpdateConversationRequestDto(createClientDto(clientId, pushToken), metadata)
        ).toConversation(userId)

    /** The conversation with the messages and paging flag the answer carries beside it. */
    private fun ConversationResponseDto.toConversation(userId: String): Conversation =
        conversation.copy(
            messages = conversation.messages ?: messages,
            hasPrevious = conversation.hasPrevious ?: hasPrevious
        ).toConversation(userId, appUsers)
}
