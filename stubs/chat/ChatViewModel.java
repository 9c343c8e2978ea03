// Stand-in for the classic chat view model of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/factories/ServiceFactory default); only what those providers call.
package chat;

public final class ChatViewModel {
    public ChatViewModel(androidx.appcompat.app.e_2 a, zendesk.classic.messaging.i_2 b, chatsdk.ChatSdk c) {
    }
}
