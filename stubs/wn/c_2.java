// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ComponentFactory default); only what those providers call.
package wn;

public class c_2 {
    public c_2(yn.a_2 a, vk.x_2 b, a_2 c) {
    }
}
