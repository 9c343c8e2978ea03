// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ComponentFactory case 3); only what those providers call.
package tm;

public final class d_2 {
    public d_2(a_2 a, kl.b_2 b, bm.d_2 c) {
    }
}
