// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ServiceProviderFactory default); only what those providers call.
package ao;

public class d_2 {
}
