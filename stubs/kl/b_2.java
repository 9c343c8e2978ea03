// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ComponentFactory case 3); only what those providers call.
package kl;

public class b_2 {
}
