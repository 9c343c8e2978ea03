// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ServiceProviderFactory case 4); only what those providers call.
package vm;

public class c0_2 {
}
