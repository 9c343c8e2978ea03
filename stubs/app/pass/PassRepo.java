// Stand-in for a repository over the SDK's cache store of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/data/repositories/ProviderFactory default); only what those providers call.
package app.pass;

public final class PassRepo {
    public PassRepo(app.purchase.PassPurchaseViewModel viewModel, app.storage.CacheStore store) {
    }
}
