// Stand-in for a presenter of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (network/ProviderFactory case 4); only what those providers call.
package widgets;

public final class DirectionPresenter {
    public DirectionPresenter(directions.DirectionInfo info) {
    }
}
