/*
 * Fetches settings through the REST client and wraps the outcome in an AppResult. A 404 HTTP error
 * becomes NotFound, and every other failure, serialization errors included, becomes Unknown
 * carrying the exception.
 */
package app.settings

import errors.ConversationKitError
import kotlinx.serialization.SerializationException
import model.SettingsData
import result.AppResult
import retrofit2.HttpException

internal class SettingsRepository(
    private val settingsRestClient: SettingsRestClient
) {
    internal suspend fun fetchSettings(): AppResult<SettingsData, out Throwable> {
        return try {
            val response = settingsRestClient.getSettings()
            AppResult.Success(response)
        } catch (exception: SerializationException) {
            AppResult.Failure(ConversationKitError.Unknown(exception))
        } catch (exception: Throwable) {
            if (exception is HttpException && exception.code() == 404) {
                AppResult.Failure(ConversationKitError.NotFound)
            } else {
                AppResult.Failure(ConversationKitError.Unknown(exception))
            }
        }
    }
}
