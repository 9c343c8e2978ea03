// Stand-in for the chat configuration of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/InterceptorProvider case 2); only what those providers call.
package app.di2;

public class ChatConfig {
}
