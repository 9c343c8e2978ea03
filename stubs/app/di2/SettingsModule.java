// Stand-in for the settings Dagger module of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/DatabaseModuleProvider case 1); only what those providers call.
package app.di2;

public final class SettingsModule {
}
