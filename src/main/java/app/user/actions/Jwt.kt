/*
 * Models a decoded JWT payload and parses a token string into it, returning any failure as
 * Result.Failure instead of throwing.
 */
package app.user.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64
import zendesk.lorlavex.android.Result

sealed class Jwt {

    abstract val externalId: String

    @Serializable
    @SerialName("zendesk.lorlavex.android.internal.user.Jwt.Unified")
    data class UnifiedJwt(@SerialName("external_id") override val externalId: String

    ) : Jwt()

    class JwtParser {
        private val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }

        fun parse(jwt: String): Result<Jwt> = try {
            // Takes the middle, payload segment; a token without a dot throws here, and the catch
            // below handles it.
            val base64Encoded = jwt.split('.')[1]
            // Base64 that cannot be decoded falls back to an empty string, which JSON decoding
            // then rejects.
            val decodedJwt = base64Encoded.decodeBase64()?.string(Charsets.UTF_8) ?: ""
            val unifiedJwt = json.decodeFromString(UnifiedJwt.serializer(), decodedJwt)
            Result.Success(unifiedJwt as Jwt)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

}
