/*
 * Builds and holds shared SDK services from an Android context, a config and settings.
 * Construction derives device and app details, a storage factory, a request factory and an HTTP
 * client whose header providers receive this instance, plus a lazy component whose initializer
 * also receives it. createScope makes coroutine scopes on the context-provider dispatcher, and
 * createMetadataStore builds a metadata repository on storage namespaced per app.
 */
package lorlavex.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import coroutines.DefaultDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import metadata.MetadataMapper
import metadata.MetadataRepository
import conversation.metadata.MetadataStorage
import model.Config
import network.HttpClientProvider
import network.MediaCache
import okhttp3.MediaType.Companion.toMediaType
import persistence.StorageFactory
import persistence.StorageType
import serialization.JsonProvider
import zendesk.lorlavex.android.LorlaVexSettings
import zendesk.core.ui.android.internal.local.LocaleProvider
import java.io.File

internal class LorlaVex(
    context: Context,
    config: Config,
    settings: LorlaVexSettings,
) {
    private val context: Context = context
    private val settings: LorlaVexSettings = settings
    val config: Config = config

    val sessionStore: Dependencies = DefaultDependencies()

    private val sdkId = "conversation-kit"
    private val sdkVersion = "3.7.0"
    private val conversationCacheDir = File(context.cacheDir, "zendesk.lorlavex")
    private val localeProvider = LocaleProvider(context)
    private val deviceInfo = createDeviceInfo(context)
    private val environment: Json = JsonProvider.json
    /**
     * Holds the context, a transport over the shared Json, the configured storage name and the
     * Json itself; createMetadataStore reads these fields back.
     */
    private val storage =
        LorlaVexStorageFactory(
            context = context,
            transport = TransportAdapter(environment),
            storageName = config.storage.name,
            environment = environment,
        )
    private val requestFactory = ConversationRequestFactory(sdkId, sdkVersion, deviceInfo, localeProvider)

    private val mediaCache = MediaCache(context)
    /**
     * Each header name is paired with a provider built from this instance; the shared Json serves
     * as the converter for application/json bodies.
     */
    private val httpClient =
        HttpClientProvider(
            headers =
                setOf(
                    "x-smooch-appname" to AppNameHeaderProvider(this),
                    "x-smooch-sdk" to SdkHeaderProvider(this),
                    "User-Agent" to UserAgentHeaderProvider(this),
                ),
            mediaCache = mediaCache,
            conversationCacheDir = conversationCacheDir,
            http = environment.asConverterFactory("application/json".toMediaType()),
        )

    /**
     * Kotlin's default lazy mode is synchronized, so the initializer runs under a lock on first
     * access to value and concurrent callers share one result.
     */
    val lazyComponent = lazy(LazyComponentInitializer(this))

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings; every call
     * returns a new, independent scope.
     */
    fun createScope(): CoroutineScope = CoroutineScope(sessionStore.getContextProvider().plus(SupervisorJob()))

    fun createMetadataStore(): MetadataRepository {
        // For app id abc the storage name becomes zendesk.lorlavex.app.abc.metadata.
        val appId = config.app.id
        // Metadata is kept in a storage namespaced by the app id.
        val metadataStore =
            MetadataStorage(
                StorageFactory.create(
                    "zendesk.lorlavex.app.$appId.metadata",
                    storage.context,
                    StorageType.Serialized(storage.transport),
                    storage.storageName,
                ),
                storage.environment,
            )
        val jsonMapper = MetadataMapper()
        return MetadataRepository(metadataStore, jsonMapper)
    }

    /**
     * Missing build, package or telephony values become empty strings, so each DeviceInfo field is
     * plain text.
     */
    private fun createDeviceInfo(context: Context): DeviceInfo {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val osVersion = Build.VERSION.RELEASE ?: ""
        val packageManager = context.packageManager
        val packageName = context.packageName ?: ""
        val appVersion =
            try {
                // Flags 0 asks for no extra details; an unknown package gives an empty version.
                packageManager.getPackageInfo(packageName, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        val installerPackageName = packageManager.getInstallerPackageName(packageName) ?: ""
        val appName = packageManager.getApplicationLabel(context.applicationInfo).toString()
        // The as? cast gives null when the service is absent or of another type, leaving the
        // carrier empty.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val carrier = telephonyManager?.networkOperatorName ?: ""
        return DeviceInfo(
            packageName,
            installerPackageName,
            appName,
            appVersion,
            manufacturer,
            model,
            osVersion,
            carrier,
        )
    }
}
