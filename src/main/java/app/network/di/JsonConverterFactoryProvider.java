package app.network.di;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;

import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory;

public final class JsonConverterFactoryProvider implements xi.c_2 {

    public final NetworkModule module;
    public final rj.a_2<kl.b_2> jsonProvider;

    public JsonConverterFactoryProvider(NetworkModule module, KotlinxSerializationModule_ProvideJsonFactory jsonProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public Object get() {
        kl.b_2 json = jsonProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(json, "json");
        // Every body handled by this factory is tagged as application/json.
        MediaType contentType = MediaType.Companion.get("application/json");
        return vl.c_2.a(json, contentType);
    }
}
