package app.di;

/**
 * Database and preferences module: the Room database, ScooterDao and PreferenceHelper bindings
 * in this package take it as their module.
 * AppComponent receives one instance; the bindings only null-check it.
 */
public final class CardFieldHelper {
}
