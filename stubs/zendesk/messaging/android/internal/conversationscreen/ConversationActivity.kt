// Stand-in for the conversation screen of the Zendesk Messaging SDK (not served by any registry),
// which zendesk.android.messaging.Messaging.showMessaging opens. It runs the chat on the project's
// own conversation-kit copy: an anonymous app user (rest.ConversationApi), the kit's store
// (LorlaVexStore on UserActionProcessor and conversation.memory.ConversationApi), a conversation
// opened with the tags and fields Messaging keeps, messages sent through the store, and the
// realtime (Faye/Bayeux) client subscribed to the user's channel: a pushed message refreshes the
// conversation. The conversations server is the one at zendesk.core.Zendesk's host; the channel key
// given to Zendesk.initialize is the app and integration id. The screen is a plain message list with
// a text field and a send button.
package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.bayeux.BayeuxClient
import app.bayeux.WebSocketTransport
import app.faye.DefaultSunCoFayeClient
import app.faye.OnClientErrorLambda
import app.rest.model.AppUserRequestDto
import app.rest.model.ClientDto
import app.storage.ContextCacheStore
import app.user.actions.UserActionProcessor
import app.user.actions.UserStorage
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import conversation.memory.ConversationApi
import conversation.memory.UserActionInMemoryDataSource
import conversation.memory.UserActionProcessorLocalDataSource
import conversation.memory.UserActionRemoteDataSource
import conversation.metadata.MetadataFormatter
import conversation.metadata.MetadataManager
import conversation.metadata.MetadataStorage
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import lorlavex.internal.ConnectivityObserver
import lorlavex.internal.LorlaVexStorage
import lorlavex.internal.LorlaVexStore
import lorlavex.internal.UserAction
import messaging.BayeuxError
import messaging.BayeuxListener
import messaging.HandshakeRequest
import messaging.SubscribeRequest
import model.App
import model.Config
import model.Conversation
import model.Integration
import model.Message2
import model.MessageContent
import model.RestRetryPolicy
import model.toConversationDataForAppId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import proactive.storage.ProactiveMessagingStorage
import rest.ConversationApi as RestApi
import rest.RestClientFiles
import retrofit2.Retrofit
import zendesk.android.Zendesk
import zendesk.core.android.internal.serializer.AnySerializer
import zendesk.lorlavex.android.Result

class ConversationActivity : ComponentActivity() {
    /** The conversation's message texts, oldest first. */
    lateinit var messageLog: ArrayAdapter<String>
    lateinit var composer: EditText
    lateinit var send: Button
    /** The open conversation, once the kit has opened it. */
    var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageLog = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        composer = EditText(this)
        send = Button(this).apply { setText(android.R.string.ok) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ListView(this@ConversationActivity).apply { adapter = messageLog }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(composer)
            addView(send)
        })
        val messaging = Zendesk.instance.messaging
        lifecycleScope.launch {
            val (kit, conversation) = withContext(Dispatchers.IO) {
                val kit = ChatKit.open(applicationContext, messaging.channelKey.orEmpty())
                kit to kit.startConversation(messaging.conversationTags, messaging.conversationFields)
            }
            conversationId = conversation.id
            show(conversation)
            send.setOnClickListener {
                val message = Message2.createMessage(MessageContent.TextContent(composer.text.toString()))
                composer.text.clear()
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) { kit.store.dispatch<Message2>(UserAction.SendMessage(message, conversation.id)) }
                    withContext(Dispatchers.IO) { kit.refresh(conversation.id) }?.let(::show)
                }
            }
            // Each message the server pushes brings the conversation up to date; a lost connection
            // (the client reconnects on its own) ends only that wait.
            while (true) {
                try {
                    kit.faye.awaitMessage(conversation.id)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: RuntimeException) {
                    continue
                }
                withContext(Dispatchers.IO) { kit.refresh(conversation.id) }?.let(::show)
            }
        }
    }

    private fun show(conversation: Conversation) {
        messageLog.clear()
        messageLog.addAll(conversation.messages.mapNotNull { (it.content as? MessageContent.TextContent)?.text })
    }
}

/** The conversation kit, assembled once per process as the SDK holds it: its user, store and realtime client. */
internal class ChatKit private constructor(
    val store: LorlaVexStore,
    val faye: DefaultSunCoFayeClient,
) {
    private var conversation: Conversation? = null

    /** The user's conversation, opened on first use with the given tags and fields as its metadata. */
    suspend fun startConversation(tags: List<String>, fields: Map<String, Any>): Conversation {
        conversation?.let { return it }
        store.dispatch<Unit>(UserAction.AddConversationTags(tags))
        store.dispatch<Unit>(UserAction.AddConversationFields(fields))
        val created = store.dispatch<Conversation>(UserAction.CreateConversation())
        return ((created as Result.Success).value).also { conversation = it }
    }

    /** The conversation as the server has it now, or null when it can't be fetched. */
    suspend fun refresh(conversationId: String): Conversation? =
        (store.dispatch<Conversation>(UserAction.RefreshConversation(conversationId)) as? Result.Success)?.value

    companion object {
        private var kit: ChatKit? = null

        suspend fun open(context: Context, appId: String): ChatKit = kit ?: build(context, appId).also { kit = it }

        private suspend fun build(context: Context, appId: String): ChatKit {
            val baseUrl = zendesk.core.Zendesk.INSTANCE.zendeskUrl
            val json = Json {
                ignoreUnknownKeys = true
                serializersModule = SerializersModule { contextual(Any::class, AnySerializer) }
            }
            val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(RestApi::class.java)
            val keyValue = LorlaVexStorage(ContextCacheStore(context, "chat.kv"))
            val user = api.createAppUser(appId, keyValue.clientId, AppUserRequestDto(ClientDto(keyValue.clientId)))
                .toConversationDataForAppId(appId)
            val config = Config(App(appId, "active", "Chat", true), baseUrl, Integration(appId, true, true), RestRetryPolicy())
            val connectivity = ConnectivityObserver(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            val conversations = ConversationApi(
                UserActionInMemoryDataSource(user),
                UserActionProcessorLocalDataSource(
                    UserStorage(ContextCacheStore(context, "chat.conversations")),
                    appstorage.AppStorage(ContextCacheStore(context, "chat.user")),
                    keyValue,
                    ProactiveMessagingStorage(ContextCacheStore(context, "chat.proactive")),
                    RestClientFiles(context)
                ),
                UserActionRemoteDataSource(
                    UserActionRemoteDataSource.RestClient(api, appId),
                    UserActionRemoteDataSource.Settings(appId),
                    RestClientFiles(context)
                ),
                config,
                connectivity
            )
            val realtime = user.realtimeSettings
            val bayeux = BayeuxClient(realtime.baseUrl, WebSocketTransport(OkHttpClient()))
            val processor = UserActionProcessor(
                conversations,
                MetadataManager(MetadataStorage(ContextCacheStore(context, "chat.metadata"), json), MetadataFormatter()),
                connectivity,
                bayeux
            )
            val scope = CoroutineScope(Dispatchers.IO)
            val store = LorlaVexStore(config, scope, processor::process)
            val faye = DefaultSunCoFayeClient(bayeux, json, realtime)
            // Once the realtime session is up, the user's channel is subscribed to; after an error
            // the client reconnects, up to the settings' number of attempts.
            bayeux.addListener(object : BayeuxListener {
                override fun onConnected() = bayeux.send(SubscribeRequest("/sdk/apps/${realtime.appId}/appusers/${realtime.userId}"))
                override fun onDisconnected() {}
                override fun onSubscribed(channel: String) {}
                override fun onUnsubscribed(channel: String) {}
                override fun onMessage(channel: String, data: String) {}
                override fun onError(error: BayeuxError) {
                    if (faye.connectionAttempts < realtime.maxConnectionAttempts) scope.launch { OnClientErrorLambda(faye)(this) }
                }
            })
            if (realtime.enabled) bayeux.send(HandshakeRequest())
            return ChatKit(store, faye)
        }
    }
}
