/*
 * Declares a Retrofit GET that loads Settings from a URL the caller passes, with a fixed API
 * version header.
 */
package app.settings

import model.Settings
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

internal interface SettingsService {
    @Headers("X-Zendesk-Api-Version:2021-01-01")
    @GET
    suspend fun getSettings(
        @Url url: String
    ): Settings
}
