// Stand-in for a Retrofit service of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/DaoProvider default); only what those providers call.
package factories;

public interface FactoryApi {
}
