package app.network.di;

/**
 * The chat network module: the providers in this package take it as their module and call
 * nothing on it.
 */
public final class NetworkModule {
}
