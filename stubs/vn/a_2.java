// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ServiceProviderFactory default); only what those providers call.
package vn;

public final class a_2 {
    public a_2(wn.c_2 a, ao.d_2 b) {
    }
}
