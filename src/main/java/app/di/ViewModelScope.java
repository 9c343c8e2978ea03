package app.di;

/**
 * Module of the repository bindings built over the preference helper (verification, reward
 * and payment-request repositories).
 * AppComponent receives one instance; the bindings only null-check it.
 */
public final class ViewModelScope {
}
