// Stand-in for the settings holder of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/ApiServiceProvider2 case 2); only what those providers call.
package ao;

public final class AppSettings {
    public String value;
}
