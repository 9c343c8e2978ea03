/*
 * Builds a ChatClient from fetched app settings. createKit fetches the settings and returns a
 * Failure if the fetch fails or the response or app id is missing. Otherwise it calls
 * initialiseLorlaVex, which creates the LorlaVex instance and attaches an event listener. It then
 * derives the messaging settings and a feature flag manager, and picks either a real or a no-op
 * messaging UI. All of these go into a ChatModule, whose chat component provides the client.
 */
package app.lorlavex

import app.colors.mapColorTheme
import app.di2.AppComponent
import app.di2.ChatModule
import app.di2.DaggerAppComponent
import app.kit.LorlaVex
import zendesk.lorlavex.android.LorlaVexFactory
import zendesk.lorlavex.android.LorlaVexSettings
import app.messaging.MessagingUi
import app.messaging.MessagingUiFactory
import app.messaging.mapper.createMessagingSettings
import app.messaging.noop.NoOpMessagingUi
import model.App
import model.Config
import model.Integration
import model.RestRetryPolicy
import app.result.ChatClient
import app.result.ResultState
import app.settings.model.AppSettingsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import zendesk.core.android.internal.app.FeatureFlagManager

object ZendeskFactory {

    /**
     * Any exception thrown while building, other than cancellation, is returned as a Failure rather than propagated, so
     * callers only need to check the ResultState.
     */
    suspend fun createKit(
        appComponent: DaggerAppComponent,
        messagingUiFactory: MessagingUiFactory?,
    ): ResultState<ChatClient> = try {
        val scope = appComponent.getCoroutineScope()
        // A fetch failure is returned with its original error, before any LorlaVex instance is
        // created.
        val settingsResult = appComponent.getSettingsRepository().fetchSettings()
        when (settingsResult) {
            is ResultState.Failure -> ResultState.Failure(settingsResult.error)
            is ResultState.Success -> {
                val settings = settingsResult.value
                // A null featureFlagEnabled counts as disabled. The same manager goes to both the
                // messaging UI and the chat module.
                val featureFlagManager = FeatureFlagManager(
                    flags = settings.featureFlagEnabled ?: false
                )
                val response = settings.response
                val integrationId = settings.app.id
                // If either value is null, the result is Failure(LorlaVexError.Unknown) rather
                // than a thrown error.
                if (response == null || integrationId == null) {
                    ResultState.Failure(LorlaVexError.Unknown)
                } else {
                    // This is created first because both the messaging UI and the chat module
                    // receive this instance.
                    val lorlaVex = initialiseLorlaVex(response, integrationId, appComponent, scope)
                    val app = settings.app
                    val colors = mapColorTheme(settings.colors)
                    val darkColors = mapColorTheme(settings.darkColors)
                    val nativeMessaging = settings.response
                    // A missing client or app settings makes these flags false.
                    val clientEnabled = nativeMessaging?.client?.isEnabled ?: false
                    val multiConvoEnabled = nativeMessaging?.app?.settings?.multiConvoEnabled ?: false
                    val messagingSettings = createMessagingSettings(
                        app,
                        colors,
                        darkColors,
                        clientEnabled,
                        multiConvoEnabled,
                        settings.messagingOptions,
                    )
                    // The messaging UI is only built when the settings enable it and a factory was supplied
                    val messagingUi: MessagingUi = if (settings.app.isMessagingEnabled && messagingUiFactory != null) {
                        val credentials = appComponent.getInitParams().credentials
                        val identifier = appComponent.getInitParams().identifier
                        val context = appComponent.getContext()
                        // NativeMessagingLambda lets the UI push SessionState updates to the
                        // component's task runner.
                        messagingUiFactory.create(
                            MessagingUiFactory.Params(
                                context,
                                credentials,
                                identifier,
                                lorlaVex,
                                messagingSettings,
                                scope,
                                NativeMessagingLambda(appComponent),
                                featureFlagManager,
                            )
                        )
                    } else {
                        // This branch runs when messaging is disabled or no factory was passed, so
                        // ChatModule always receives a MessagingUi.
                        NoOpMessagingUi
                    }
                    // Each call builds a new chat component from the app component's builder, and
                    // its chatClient becomes the success value.
                    val chatClient = appComponent.getChatComponentBuilder()
                        .chatModule(ChatModule(lorlaVex, messagingUi, featureFlagManager, messagingSettings))
                        .build()
                        .chatClient()
                    ResultState.Success(chatClient)
                }
            }
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still cancels. Otherwise the catch
        // below would turn it into a Failure.
        throw error
    } catch (error: Exception) {
        // Any other exception, such as one from the settings fetch or from LorlaVex creation,
        // becomes a Failure carrying that exception.
        ResultState.Failure(error)
    }

    /**
     * Builds the config only from the settings response; the integrationId argument is used only
     * for LorlaVexSettings.
     */
    suspend fun initialiseLorlaVex(
        settingsResponse: AppSettingsResponse,
        integrationId: String,
        appComponent: AppComponent,
        scope: CoroutineScope,
    ): LorlaVex {
        // The client's isActive flag becomes forwardingEnabled.
        val appConfig = Config(
            app = App(
                appId = settingsResponse.app.id,
                appStatus = settingsResponse.app.status,
                appName = settingsResponse.app.name,
                isMultiConverseEnabled = settingsResponse.app.settings.multiConvoEnabled,
            ),
            integrationId = settingsResponse.integration.id,
            integration = Integration(
                integrationName = settingsResponse.client.name,
                isEnabled = settingsResponse.client.isEnabled,
                forwardingEnabled = settingsResponse.client.isActive,
            ),
            restRetryPolicy = RestRetryPolicy(
                regular = settingsResponse.retry.backoff.regular,
                aggressive = settingsResponse.retry.backoff.aggressive,
                timeUnit = settingsResponse.retry.timeUnit,
                multiplier = settingsResponse.retry.backoffMultiplier,
                4,
            )
        )
        // The integrationId argument reaches the instance only through LorlaVexSettings.
        val lorlaVex: LorlaVex = LorlaVexFactory(appComponent.getContext())
            .create(LorlaVexSettings(integrationId), appConfig)
        // The listener is added before the instance is returned, using the given scope and
        // component.
        lorlaVex.addEventListener(
            LorlaVexEventListener(scope, appComponent)
        )
        return lorlaVex
    }

}
