/*
 * Serializable wrapper around a string-keyed map whose values are serialized through a contextual
 * serializer resolved at runtime.
 */
package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.MetadataDto")
internal data class MetadataDto(val metadata: Map<String, @Contextual Any>) {
    /**
     * The no-argument form yields empty metadata.
     */
    constructor() : this(emptyMap())
}
