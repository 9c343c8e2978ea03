/*
 * Supplies either a configured Retrofit or a PaymentRequestRepo, depending on the index fixed in
 * the constructor. For index 0 and 1, get() delegates to createAuthRetrofit, which switches on the
 * same index again to pick the base URL and call adapter; every other index builds the repository
 * directly in get(). The two Provider fields carry different types per branch, so the caller must
 * wire them to match the index or the casts fail with ClassCastException.
 */
package app.di;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.api.ExpenseApi;
import app.data.repositories.PaymentRequestRepo;
import app.util.AppUtils;
import app.util.CryptoUtil;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index picks the product: 0 builds a Retrofit on the auth base URL, 1 builds a Retrofit on the
 * promotion_veri base URL, and any other value builds a PaymentRequestRepo. In that last case
 * gsonProvider supplies a PreferenceHelper, clientProvider supplies an ExpenseApi, and module must
 * be a ViewModelScope.
 */
public final class AppProvider implements Factory {
    public final int index;
    /**
     * Typed Object because its type depends on the index: ApplicationModule for 0 and 1,
     * ViewModelScope otherwise.
     */
    public final Object module;
    public final Provider gsonProvider;
    public final Provider clientProvider;

    public AppProvider(Object module, Provider gsonProvider, Provider clientProvider, int index) {
        this.index = index;
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * get() calls this only for index 0 and 1; for any other index it still takes the default
     * branch and builds the promotion_veri Retrofit.
     */
    public final Retrofit createAuthRetrofit() {
        int index = this.index;
        Provider client = this.clientProvider;
        Provider gson = this.gsonProvider;
        Object module = this.module;
        String decrypt;
        switch (index) {
            case 0:
                ApplicationModule runner = (ApplicationModule) module;
                Gson gson2 = (Gson) gson.get();
                OkHttpClient client2 = (OkHttpClient) client.get();
                runner.getClass();
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(GsonConverterFactory.create(gson2));
                // createAsync makes RxJava2 return types send requests through OkHttp's
                // asynchronous enqueue instead of blocking the subscribing thread.
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync());
                AppUtils.INSTANCE.getClass();
                // The resource text goes through CryptoUtil.decrypt and the result becomes the
                // base URL; baseUrl throws IllegalArgumentException unless it parses as an HTTP(S)
                // URL whose path ends in '/'.
                decrypt = CryptoUtil.decrypt(AppUtils.INSTANCE.getAppContext().getString(R.string.auth_base_url));
                // A null from decrypt fails here with a NullPointerException naming decrypt(...),
                // before baseUrl sees it.
                Intrinsics.checkNotNullExpressionValue(decrypt, "decrypt(...)");
                builder.baseUrl(decrypt);
                Objects.requireNonNull(client2, "client == null");
                builder.callFactory(client2);
                return builder.build();
            default:
                ApplicationModule runner2 = (ApplicationModule) module;
                Gson gson3 = (Gson) gson.get();
                OkHttpClient client3 = (OkHttpClient) client.get();
                runner2.getClass();
                Retrofit.Builder builder2 = new Retrofit.Builder();
                // No call adapter factory on this branch, so its services can use only Retrofit's
                // built-in return types such as Call.
                builder2.addConverterFactory(GsonConverterFactory.create(gson3));
                AppUtils.INSTANCE.getClass();
                decrypt = CryptoUtil.decrypt(AppUtils.INSTANCE.getAppContext().getString(R.string.promotion_veri_base_url));
                Intrinsics.checkNotNullExpressionValue(decrypt, "decrypt(...)");
                builder2.baseUrl(decrypt);
                Objects.requireNonNull(client3, "client == null");
                builder2.callFactory(client3);
                return builder2.build();
        }
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return createAuthRetrofit();
            case 1:
                return createAuthRetrofit();
            default:
                ViewModelScope localRepositoryModule = (ViewModelScope) this.module;
                PreferenceHelper preferenceHelper = (PreferenceHelper) this.gsonProvider.get();
                ExpenseApi apiService = (ExpenseApi) this.clientProvider.get();
                // Only a null check on the module; the repository is built without it.
                localRepositoryModule.getClass();
                Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
                Intrinsics.checkNotNullParameter(apiService, "apiService");
                return new PaymentRequestRepo(preferenceHelper, apiService);
        }
    }
}
