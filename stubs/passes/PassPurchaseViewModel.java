// Stand-in for a state holder of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (network/ProviderFactory case 2); only what those providers call.
package passes;

public class PassPurchaseViewModel {
    public Object getState() {
        return new Object();
    }
}
