// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ServiceProviderFactory case 3); only what those providers call.
package vm;

public final class p_2 {
    public p_2(m_2 a, zendesk.classic.messaging.c_2 b) {
    }
}
