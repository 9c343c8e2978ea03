package app.api;

/**
 * The add-on purchase service under the name AddonPurchaseViewModel imports. api.AuthApi declares
 * the calls (AuthComponents reads it as AuthApi); app/di/RemoteApiProvider kind 0 creates this
 * interface, so the one service object serves both names.
 */
public interface AddonApi extends api.AuthApi {
}
