// Stand-in for a store user of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/data/repositories/ProviderFactory default); only what those providers call.
package app.purchase;

public class PassPurchaseViewModel {
}
