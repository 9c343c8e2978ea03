// Stand-in for a Retrofit service of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/ApiServiceProvider2 case 1); only what those providers call.
package app.factory;

public interface FactoryService {
}
