// Stand-in for the conversation-kit Dagger module of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/InterceptorProvider case 1); only what those providers call.
package app.di2;

public final class ZendeskModule {
    public conversation.ConversationKit lorlaVex;
}
