// Stand-in for a view model over that repository of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (network/ProviderFactory case 1); only what those providers call.
package viewmodels;

public final class RepositoryViewModel {
    public RepositoryViewModel(data.Repository repository) {
    }
}
