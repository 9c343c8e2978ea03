package garvedor.repository

import app.model.SupportProvider
import app.network.ApiResponse
import com.google.gson.Gson
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

// The provider list is built locally instead of being requested from the API.
suspend fun VerificationRepo.FetchSupportProviderContinuation() = ApiResponse.success(
    Gson().fromJson("{\"provider_id\":1,\"scans\":[{\"type\":1},{\"type\":2}]}", SupportProvider::class.java),
    Response.Builder().code(200).message("OK").protocol(Protocol.HTTP_1_1)
        .request(Request.Builder().url("http://localhost/").build()).build()
)
