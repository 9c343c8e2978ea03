// Stand-in for the conversation kit interface of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/InterceptorProvider, OkHttpClientProvider); only what those providers call.
package conversation;

public interface ConversationKit {
}
