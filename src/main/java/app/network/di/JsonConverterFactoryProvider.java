/*
 * A Dagger factory that builds a Retrofit converter factory around the injected kotlinx Json
 * instance, with application/json as the content type. Each get() asks the provider for the Json
 * instance first.
 */
package app.network.di;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;

import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory;

public final class JsonConverterFactoryProvider implements dagger.internal.Factory {

    public final NetworkModule module;
    public final javax.inject.Provider<Json> jsonProvider;

    public JsonConverterFactoryProvider(NetworkModule module, KotlinxSerializationModule_ProvideJsonFactory jsonProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public Object get() {
        Json json = jsonProvider.get();
        this.module.getClass();
        // The check fails right away, naming "json", if the provider returned null, so no
        // converter factory is created around a null instance.
        Intrinsics.checkNotNullParameter(json, "json");
        MediaType contentType = MediaType.Companion.get("application/json");
        return KotlinSerializationConverterFactory.create(json, contentType);
    }
}
