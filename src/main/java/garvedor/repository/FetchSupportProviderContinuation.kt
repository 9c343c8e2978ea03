package garvedor.repository

import app.model.SupportProvider
import app.result2.Resource
import com.google.gson.Gson

// The provider list is built locally instead of being requested from the API.
suspend fun VerificationRepo.fetchProvider(): Resource<SupportProvider> = Resource.success(
    Gson().fromJson("{\"provider_id\":1,\"scans\":[{\"type\":1},{\"type\":2}]}", SupportProvider::class.java)
)
