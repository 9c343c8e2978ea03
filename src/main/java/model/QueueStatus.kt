/*
 * Queue status values, serialized through a custom serializer rather than the one the plugin
 * generates.
 */
package model

import kotlinx.serialization.Serializable
import zendesk.core.android.internal.serializer.EnumIgnoreUnknownSerializer

@Serializable(with = QueueStatus.QueueStatusSerializer::class)
internal enum class QueueStatus {
    QUEUED,
    ASSIGNED,
    UNKNOWN;

    /**
     * Gets every constant plus UNKNOWN, which is itself one of the declared values.
     */
    internal object QueueStatusSerializer : EnumIgnoreUnknownSerializer<QueueStatus>(
        QueueStatus.values(),
        UNKNOWN,
    )
}
