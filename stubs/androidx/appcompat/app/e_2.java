// Stand-in for an obfuscated class (not appcompat) of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/factories/ServiceFactory default); only what those providers call.
package androidx.appcompat.app;

public class e_2 {
}
