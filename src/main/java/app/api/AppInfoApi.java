package app.api;

/**
 * The app-info service under the name StartupViewModel imports. api.AppInfoApi declares the calls;
 * app/di/RemoteApiProvider kind 1 creates this interface, so the one service object serves both
 * names (RentalViewModel reads it as api.AppInfoApi).
 */
public interface AppInfoApi extends api.AppInfoApi {
}
