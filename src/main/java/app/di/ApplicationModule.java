package app.di;

/**
 * Network module: the Retrofit, OkHttp and API bindings in this package take it as their
 * module.
 * AppComponent receives one instance; the bindings only null-check it.
 */
public final class ApplicationModule {
}
