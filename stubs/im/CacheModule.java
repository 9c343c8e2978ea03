// Stand-in for the cache Dagger module of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/DatabaseModuleProvider, HttpClientProvider); only what those providers call.
package im;

public final class CacheModule {
}
