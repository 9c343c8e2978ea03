// Stand-in for a data source of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (network/ProviderFactory case 3); only what those providers call.
package passes;

public final class DataSource {
}
