// Stand-in for the messaging UI entry of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/OkHttpClientProvider default); only what those providers call.
package messaging;

public class MessagingUi {
}
