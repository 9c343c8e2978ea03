// Stand-in for an obfuscated Dagger module of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/ApiServiceProvider2, DatabaseModuleProvider); only what those providers call.
package a0;

public final class ListHelper {
}
