// Stand-in for the messaging Dagger module of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/ApiServiceProvider2, NetworkProviderSet); only what those providers call.
package lm;

public final class MessagingModule {
}
