package conversation.memory

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.bayeux.BayeuxClient
import app.bayeux.WebSocketTransport
import app.rest.model.AppUserRequestDto
import app.rest.model.ClientDto
import app.storage.ContextCacheStore
import app.user.actions.UserActionProcessor
import app.user.actions.UserStorage
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import conversation.metadata.MetadataFormatter
import conversation.metadata.MetadataManager
import conversation.metadata.MetadataStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import lorlavex.internal.ConnectivityObserver
import lorlavex.internal.LorlaVexStorage
import lorlavex.internal.LorlaVexStore
import lorlavex.internal.UserAction
import model.App
import model.Config
import model.Conversation
import model.Integration
import model.Message2
import model.MessageContent
import model.MessageStatus
import model.RestRetryPolicy
import model.toConversationDataForAppId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowNetworkCapabilities
import proactive.storage.ProactiveMessagingStorage
import rest.ConversationApi as RestApi
import rest.RestClientFiles
import retrofit2.Retrofit
import standin.BackendServer
import standin.ChatRoutes
import zendesk.core.android.internal.serializer.AnySerializer
import zendesk.lorlavex.android.ConversationEvent
import zendesk.lorlavex.android.Result
import zendesk.conversationkit.android.internal.exception.UserAlreadyLoggedInException

/**
 * A chat message goes from the store through the user-action processor, the conversation
 * repository and the REST client to the conversations server stand-in; the server's copy replaces
 * the local one and the conversation listeners are told.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class SendMessageFlowTest {

    @Test
    fun messageSentThroughTheStoreReachesTheServerAndIsKeptAsSent() = runBlocking {
        BackendServer.start(0).use { backend ->
            val server = ChatRoutes.install(backend)
            val context = RuntimeEnvironment.getApplication()
            // ignoreUnknownKeys keeps server fields the DTOs do not declare from failing decoding,
            // and the contextual rule sends properties typed Any to AnySerializer.
            val json = Json {
                ignoreUnknownKeys = true
                serializersModule = SerializersModule { contextual(Any::class, AnySerializer) }
            }
            val api = Retrofit.Builder()
                .baseUrl(backend.baseUrl())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(RestApi::class.java)
            // keyValue supplies the client id to the creation call and is also handed to the local
            // data source, so both sides use one client id.
            val keyValue = LorlaVexStorage(ContextCacheStore(context, "chat.kv"))
            // The user is created before the data sources because UserActionInMemoryDataSource is
            // seeded with it; the app id "app1" matches the Config passed further down.
            val user = api.createAppUser("app1", keyValue.clientId, AppUserRequestDto(ClientDto(keyValue.clientId)))
                .toConversationDataForAppId("app1")

            // Gives the active network Wi-Fi transport before ConnectivityObserver is built from
            // the same manager; the observer is shared by the conversation API and the processor.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, wifi)
            val connectivity = ConnectivityObserver(connectivityManager)
            // This same instance is updated at the end of the test, so the login check reads the
            // user that carries the token.
            val signedIn = UserActionInMemoryDataSource(user)
            // Each local store gets its own cache name, and the remote side is bound to app "app1"
            // and integration "integration1", the same ids as in the Config.
            val conversations = ConversationApi(
                signedIn,
                UserActionProcessorLocalDataSource(
                    UserStorage(ContextCacheStore(context, "chat.conversations")),
                    appstorage.AppStorage(ContextCacheStore(context, "chat.user")),
                    keyValue,
                    ProactiveMessagingStorage(ContextCacheStore(context, "chat.proactive")),
                    RestClientFiles(context)
                ),
                UserActionRemoteDataSource(
                    UserActionRemoteDataSource.RestClient(api, "app1"),
                    UserActionRemoteDataSource.Settings("integration1"),
                    RestClientFiles(context)
                ),
                Config(App("app1", "active", "Chat", true), backend.baseUrl(), Integration("integration1", true, true), RestRetryPolicy()),
                connectivity
            )
            // The processor gets the same conversations and connectivity objects, so whatever it
            // sends lands in the storage checked below.
            val processor = UserActionProcessor(
                conversations,
                MetadataManager(MetadataStorage(ContextCacheStore(context, "chat.metadata"), json), MetadataFormatter()),
                connectivity,
                BayeuxClient("ws://127.0.0.1:1/faye", WebSocketTransport(OkHttpClient()))
            )
            // The store runs each dispatched action through processor::process; its Config is a
            // second instance with the same values.
            val store = LorlaVexStore(
                Config(App("app1", "active", "Chat", true), backend.baseUrl(), Integration("integration1", true, true), RestRetryPolicy()),
                CoroutineScope(Dispatchers.IO),
                processor::process
            )
            val told = mutableListOf<ConversationEvent>()
            // Wraps the collecting lambda in a ConversationListener so every event the store hands
            // to its handlers ends up in told.
            store.handlers += { event: ConversationEvent -> told += event }.let { f -> zendesk.lorlavex.android.ConversationListener { f(it) } }

            val created = store.dispatch<Conversation>(UserAction.CreateConversation())
            // The cast throws if creation failed, which stops the test here before any message is
            // sent.
            val conversation = (created as Result.Success).value
            val message = Message2.createMessage(MessageContent.TextContent("The scooter does not unlock"))
            val sent = store.dispatch<Message2>(UserAction.SendMessage(message, conversation.id))

            // The server's copy must keep the localId of the message built locally.
            val sentMessage = (sent as Result.Success).value
            assertEquals(MessageContent.TextContent("The scooter does not unlock"), sentMessage.content)
            assertEquals(message.localId, sentMessage.localId)
            assertEquals(listOf("The scooter does not unlock"), server.messages[conversation.id]!!.map { it["text"] })
            val kept = conversations.getPersistedConversation(conversation.id)!!.messages
            // One kept message with status Sent shows that the server copy replaced the pending
            // local one rather than being added beside it.
            assertEquals(1, kept.size)
            assertTrue(kept.single().status is MessageStatus.Sent)
            assertTrue(told.any { it is ConversationEvent.MessageView && it.message.localId == message.localId })

            // A user signed in with a token is not signed in again with the same token.
            signedIn.updateUser(user.copy(jwt = "user-jwt-1"))
            // runCatching turns the throw into a value; the check passes only if login with the
            // token already held fails with UserAlreadyLoggedInException.
            assertTrue(runCatching { conversations.login("user-jwt-1") }.exceptionOrNull() is UserAlreadyLoggedInException)
        }
    }
}
