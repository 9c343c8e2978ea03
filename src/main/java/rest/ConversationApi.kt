/*
 * Declares Retrofit endpoints for an app's users and conversations, and Retrofit generates the
 * implementation that turns each call into an HTTP request. The path is filled from the @Path
 * arguments, and every call names the app by appId. All calls except createAppUser send a token in
 * the Authorization header exactly as the caller passes it, so any scheme prefix must already be
 * in the string. Login and createAppUser both return an AppUserResponseDto, while many later calls
 * take an appUserId or conversationId path value. A call with a declared return type decodes the
 * JSON response into that DTO.
 */
package rest

import api.RestApi
import app.rest.model.ActivityDataRequestDto
import app.rest.model.AppUserRequestDto
import app.rest.model.AppUserResponseDto
import app.rest.model.AuthorDto
import app.rest.model.ConversationDto
import app.rest.model.ConversationResponseDto
import app.rest.model.ConversationsResponseDto
import app.rest.model.MessageListResponseDto
import app.rest.model.MetadataDto
import app.rest.model.LoginRequestDto
import app.rest.model.PostbackRequestDto
import app.rest.model.ReferralDto
import app.rest.model.SendMessageRequestDto
import app.rest.model.SendMessageResponseDto
import app.rest.model.UpdateAppUserLocaleDto
import app.rest.model.UpdateConversationRequestDto
import app.rest.model.UpdatePushTokenDto
import app.rest.model.UploadFileResponseDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint is a suspend function, so it must be called from a coroutine; a non-2xx status is
 * raised as an exception instead of being returned.
 */
internal interface ConversationApi : RestApi {

    /** Logs the client in as the user named by the JWT in [jwtToken] (sent as Bearer). */
    @POST("v2/apps/{appId}/login")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun login(
        @Header("Authorization")
        jwtToken: String,
        @Path("appId")
        appId: String,
        @Body
        body: LoginRequestDto,
    ): AppUserResponseDto

    /**
     * Sends the client id in the x-smooch-clientid header instead of an Authorization token,
     * making this the only call here that carries no token.
     */
    @POST("v2/apps/{appId}/appusers")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun createAppUser(
        @Path("appId")
        appId: String,
        @Header("x-smooch-clientid")
        clientId: String,
        @Body
        body: AppUserRequestDto,
    ): AppUserResponseDto

    /**
     * Reads one app user by id; it returns the same DTO type as login and createAppUser.
     */
    @GET("v2/apps/{appId}/appusers/{appUserId}")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun getAppUser(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("appUserId")
        appUserId: String,
    ): AppUserResponseDto

    /** Updates a specific user. */
    @PUT("v2/apps/{appId}/appusers/{appUserId}")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun updateAppUser(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("appUserId")
        appUserId: String,
        @Body
        body: UpdateAppUserLocaleDto,
    )

    /**
     * Retrofit appends offset as a query parameter; for example, offset=20 yields
     * ".../conversations?offset=20".
     */
    @GET("v2/apps/{appId}/appusers/{appUserId}/conversations")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun getConversations(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("appUserId")
        appUserId: String,
        @Query("offset")
        offset: Int,
    ): ConversationsResponseDto

    /**
     * Fetches a single conversation by id, independent of any app user in the path.
     */
    @GET("v2/apps/{appId}/conversations/{conversationId}")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun getConversation(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("conversationId")
        conversationId: String,
    ): ConversationResponseDto

    /**
     * Returns the conversation as the server reports it after applying the update.
     */
    @PUT("v2/apps/{appId}/conversations/{conversationId}")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun updateConversation(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("conversationId")
        conversationId: String,
        @Body
        updateConversationRequestDto: UpdateConversationRequestDto,
    ): ConversationResponseDto

    /**
     * The new conversation is created under the user in the path, and the server's version of it
     * is returned.
     */
    @POST("v2/apps/{appId}/appusers/{appUserId}/conversations")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun createConversation(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("appUserId")
        appUserId: String,
        @Body
        body: ConversationDto,
    ): ConversationResponseDto

    /**
     * Returns a SendMessageResponseDto rather than the updated conversation.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/messages")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun sendMessage(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("conversationId")
        conversationId: String,
        @Body
        sendMessageRequestDto: SendMessageRequestDto,
    ): SendMessageResponseDto

    /**
     * Retrofit formats the Double with toString, so a value such as 1.5E9 is sent as
     * "before=1.5E9" rather than as plain digits.
     */
    @GET("v2/apps/{appId}/conversations/{conversationId}/messages")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun listMessages(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("conversationId")
        conversationId: String,
        @Query("before")
        before: Double,
    ): MessageListResponseDto

    /**
     * Declares no return type, so the response body is ignored; only a failing status reaches the
     * caller, as an exception.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/postback")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun sendPostback(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("conversationId")
        conversationId: String,
        @Body
        body: PostbackRequestDto,
    )

    /**
     * Like sendPostback, this returns nothing, so a successful call gives no data back.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/activity")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun postActivity(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("conversationId")
        conversationId: String,
        @Body
        body: ActivityDataRequestDto,
    )

    /**
     * The clientId here is a path segment, whereas createAppUser sends a client id as a header.
     */
    @PUT("v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun updateClient(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("appUserId")
        appUserId: String,
        @Path("clientId")
        clientId: String,
        @Body
        body: UpdatePushTokenDto,
    )

    @POST("v2/apps/{appId}/conversations/{conversationId}/files")
    @Multipart
    suspend fun uploadFile(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("conversationId")
        conversationId: String,
        @Part("author")
        author: AuthorDto,
        @Part("message")
        metadata: MetadataDto,
        @Part
        source: MultipartBody.Part?,
    ): UploadFileResponseDto

    /**
     * Returns the conversation DTO after the referral has been posted.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/referral")
    @Headers(
        "Content-Type:application/json",
    )
    suspend fun postReferral(
        @Header("Authorization")
        izToken: String,
        @Path("appId")
        appId: String,
        @Path("conversationId")
        conversationId: String,
        @Body
        body: ReferralDto,
    ): ConversationResponseDto

}
