package app.api;

/**
 * The type of StartupViewModel_Factory's eighth provider. AppComponent wires the add-on service
 * there (addonApiProvider); StartupViewModel takes nothing from it, so it declares no call.
 */
public interface CacheApi {
}
