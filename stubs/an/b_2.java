// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ServiceProviderFactory case 2); only what those providers call.
package an;

public class b_2 {
}
