// Stand-in for an obfuscated class of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ComponentFactory case 2); only what those providers call.
package im;

public final class g_2 {
    public g_2(bm.d_2 a, h_2 b, zendesk.core.ui.android.internal.local.LocaleProvider c) {
    }
}
