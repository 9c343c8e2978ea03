// Stand-in for the messaging settings of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/NetworkProviderSet default); only what those providers call.
package rm;

public final class MessagingSettings {
    public String key;
}
