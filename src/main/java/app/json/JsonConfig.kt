/*
 * Builds one shared kotlinx.serialization Json instance that ignores unknown keys, accepts lenient
 * input, writes default-valued properties, leaves out null ones, and handles date, time and Any
 * values through contextual serializers.
 */
package app.json

import java.time.LocalDateTime
import java.util.Date
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import zendesk.core.android.internal.serializer.AnySerializer
import zendesk.core.android.internal.serializer.DateSerializer
import zendesk.core.android.internal.serializer.LocalDateTimeSerializer

@OptIn(ExperimentalSerializationApi::class)
val json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
    explicitNulls = false
    isLenient = true
    // These serializers are used for properties of these three types that are marked @Contextual.
    serializersModule = SerializersModule {
        contextual(LocalDateTime::class, LocalDateTimeSerializer)
        contextual(Date::class, DateSerializer)
        contextual(kotlin.Any::class, AnySerializer)
    }
}
