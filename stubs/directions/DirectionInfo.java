// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (network/ProviderFactory case 4); only what those providers call.
package directions;

public class DirectionInfo {
}
