/*
 * Builds a ready LorlaVex by wiring the SDK's collaborators around one LorlaVexStore.
 * InternalConversationKit supplies the context, config, settings, HTTP client, storage factory and
 * scopes. The attachment, connectivity, conversation data and effect layers feed into the store,
 * while the user layer wraps a UserActionProcessor. The ActionDispatcher is built before the store
 * it targets and receives the store by assignment afterward. Once they are linked, create
 * dispatches Create and then Login, and returns a DefaultLorlaVex over the store.
 */
package zendesk.lorlavex.android

import android.content.Context
import attachment.AttachmentDataSource
import attachment.AttachmentDownloader
import lorlavex.internal.ConnectivityObserver
import lorlavex.internal.ConversationDataSource
import lorlavex.internal.LorlaVexStorageFactory
import lorlavex.internal.LorlaVexStore
import core.CoroutineRunner
import lorlavex.internal.EffectProcessor
import core.InternalConversationKit
import lorlavex.internal.UserAction
import core.UserProcessor
import dispatch.ActionDispatcher
import conversation.metadata.MetadataRepositoryImpl
import model.Config
import user.UserActionProcessor

/**
 * Holds only the Android context, and each call to create builds a separate store and object
 * graph.
 */
public class LorlaVexFactory(
    private val context: Context
) {

    /**
     * Create and returns an instance of LorlaVex.
     * @param settings to configure lorlaVex.
     * @param config the configuration of the app.
     */
    public suspend fun create(
        settings: LorlaVexSettings,
        config: Config
    ): LorlaVex {

        val internalKit = InternalConversationKit(
            context = context,
            config = config,
            settings = settings
        )

        // Receives the store once it has been created below.
        val actionDispatcher = ActionDispatcher(internalKit.createScope())

        // Each scoped component, and later the store itself, gets its own call to createScope().
        val attachmentDataSource = AttachmentDataSource(internalKit.createScope())

        val attachmentDownloader = AttachmentDownloader(
            context = internalKit.context,
            baseUrl = internalKit.config.baseUrl,
            scope = internalKit.createScope(),
            dataSource = attachmentDataSource
        )

        val connectivityObserver = ConnectivityObserver(
            internalKit.connectivityManager
        )

        val coroutineRunner = CoroutineRunner()

        // Takes the dispatcher rather than the store, which does not exist yet; the two are linked
        // after the store is built.
        val conversationDataSource = ConversationDataSource(
            httpClient = internalKit.httpClient,
            actionDispatcher = actionDispatcher,
            storageFactory = internalKit.storageFactory,
            conversationRequestFactory = internalKit.requestFactory,
            mediaCache = internalKit.mediaCache,
            connectivityObserver = connectivityObserver,
            metadataManager = internalKit.createMetadataManager(),
            attachmentDownloader = attachmentDownloader,
            attachmentDataSource = attachmentDataSource,
            context = internalKit.context,
            settings = internalKit.settings,
            config = internalKit.config,
            sdkVersion = internalKit.sdkVersion
        )

        val effectProcessor = EffectProcessor(
            coroutineRunner = coroutineRunner,
            conversationDataSource = conversationDataSource,
            localeProvider = internalKit.localeProvider
        )

        val scope = internalKit.createScope()

        val storageFactory: LorlaVexStorageFactory = internalKit.storageFactory

        // A single local storage instance is shared by the user action processor and
        // UserProcessor, so both work against the same stored data.
        val localStorage = storageFactory.createLocalStorage()

        // createMetadataManager is called again here, separately from the call made for the
        // conversation data source.
        val userProcessor = UserProcessor(
            userAction = UserActionProcessor(
                settings = internalKit.settings,
                config = internalKit.config,
                userService = internalKit.httpClient.createService(
                    appId = internalKit.config.app.id,
                    baseUrl = internalKit.config.baseUrl
                ),
                conversationRequestFactory = internalKit.requestFactory,
                fileStorage = storageFactory.createFileStorage(internalKit.config.app.id),
                localStorage = localStorage,
                keyValueStorage = storageFactory.createKeyValueStorage(),
                metadataManager = internalKit.createMetadataManager()
            ),
            localStorage = localStorage
        )

        val socketStore = LorlaVexStore(
            settings = internalKit.settings,
            config = internalKit.config,
            connection = effectProcessor,
            scope = scope,
            userProcessor = userProcessor,
            connectivityObserver = connectivityObserver,
            attachmentDownloader = attachmentDownloader
        )

        // Must come before the dispatches below, so that any action sent back through the
        // dispatcher while Create or Login runs has a store to reach.
        actionDispatcher.store = socketStore

        // The two actions are sent in order, with Login going out only after the Create dispatch
        // returns; neither Result is checked.
        socketStore.dispatch(
            action = UserAction.Create
        )

        // Login uses the id from the settings passed to create.
        socketStore.dispatch(
            action = UserAction.Login(settings.id)
        )

        // The metadata repository wraps the same store that is handed to DefaultLorlaVex.
        val mediator = MetadataRepositoryImpl(socketStore)

        return DefaultLorlaVex(session = socketStore, mediator = mediator)
    }
}
