package app.network.di;

/**
 * The help-center storage module: its provider takes it as its module and calls nothing on it.
 */
public final class ElteRoModule {
}
