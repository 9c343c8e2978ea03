package app.email;

import lifecycle.DisposableViewModel;

/**
 * A key of the component's view-model map (its provider is built on the promotion API); no screen
 * asks the factory for it, so it holds no state of its own.
 */
public final class EmailFormViewModel extends DisposableViewModel {
}
