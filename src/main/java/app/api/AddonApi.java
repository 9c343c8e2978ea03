package app.api;

/**
 * The add-on purchase service under the name AddonPurchaseViewModel imports. api.AuthApi declares
 * the calls (AuthComponents reads it as AuthApi); app/di/RemoteApiProvider kind 0 creates this
 * interface. AppComponent also hands the same service to StartupViewModel_Factory's CacheApi slot.
 */
public interface AddonApi extends api.AuthApi, CacheApi {
}
