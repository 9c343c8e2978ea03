package app.api;

/**
 * The device/animation-info service under the name StartupViewModel imports. api.LogApi declares
 * the calls (LogTagHolder reads it as LogApi); app/di/ApiServiceProvider kind 2 creates this
 * interface.
 */
public interface AnimApi extends api.LogApi {
}
