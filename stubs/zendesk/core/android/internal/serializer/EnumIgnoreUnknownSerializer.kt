// Stand-in for zendesk.core.android.internal.serializer.EnumIgnoreUnknownSerializer (Zendesk core SDK
// internals, not served by any registry): an enum serializer that reads unknown names as a fallback.
package zendesk.core.android.internal.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class EnumIgnoreUnknownSerializer<T : Enum<T>>(values: Array<out T>, private val defaultValue: T) :
    KSerializer<T> {
    // The wire name is the constant's @SerialName when it has one, else its name.
    private val names: Map<T, String> = values.associateWith { value ->
        value.javaClass.getField(value.name).getAnnotation(SerialName::class.java)?.value ?: value.name
    }
    private val byName: Map<String, T> = names.entries.associate { (k, v) -> v to k }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(values.first().javaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(names.getValue(value))
    }

    override fun deserialize(decoder: Decoder): T = byName[decoder.decodeString()] ?: defaultValue
}
