// Stand-in for a repository of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (network/ProviderFactory case 1); only what those providers call.
package data;

public class Repository {
}
