// Stand-in for the UI kit's locale provider of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/service/ComponentFactory case 2); only what those providers call.
package zendesk.core.ui.android.internal.local;

public class LocaleProvider {
}
