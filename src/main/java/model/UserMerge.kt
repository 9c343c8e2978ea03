/*
 * Holds a record of one user merged into another as three strings, and converts it to and from any
 * kotlinx.serialization format through a hand-written serializer. Encoding writes the fields at
 * indices 0, 1 and 2 in descriptor order. Decoding takes elements in whatever order the decoder
 * reports them, maps each index to a field, and builds the record only when all three are present.
 */
package model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = UserMerge.UserMergeSerializer::class)
data class UserMerge(
    val survivingAppUserId: String,
    val userId: String,
    val reason: String
) {
    object UserMergeSerializer : KSerializer<UserMerge> {
        /**
         * The element order here fixes the indices that serialize and deserialize both hard-code,
         * so reordering these lines without updating both would swap fields.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("zendesk.lorlavex.android.model.UserMerge") {
                element<String>("survivingAppUserId")
                element<String>("userId")
                element<String>("reason")
            }

        override fun serialize(encoder: Encoder, value: UserMerge) =
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.survivingAppUserId)
                encodeStringElement(descriptor, 1, value.userId)
                encodeStringElement(descriptor, 2, value.reason)
            }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): UserMerge =
            decoder.decodeStructure(descriptor) {
                var survivingAppUserId: String? = null
                var userId: String? = null
                var reason: String? = null

                // Formats may deliver fields in any order, so the loop keeps asking for the next
                // index until DECODE_DONE; a repeated field simply overwrites the earlier value.
                loop@while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> survivingAppUserId = decodeStringElement(descriptor, 0)
                        1 -> userId = decodeStringElement(descriptor, 1)
                        2 -> reason = decodeStringElement(descriptor, 2)
                        else -> throw SerializationException("An unknown field for index $i")
                    }
                }

                // All three fields are required
                if (survivingAppUserId == null || userId == null || reason == null) {
                    // Lists only the absent names, so input carrying just userId reports
                    // survivingAppUserId and reason.
                    throw MissingFieldException(
                        listOfNotNull(
                            if (survivingAppUserId != null) null else "survivingAppUserId",
                            if (userId != null) null else "userId",
                            if (reason != null) null else "reason"
                        ),
                        descriptor.serialName
                    )
                }

                UserMerge(survivingAppUserId, userId, reason)
            }
    }
}
