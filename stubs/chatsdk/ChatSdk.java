// Stand-in for the classic chat SDK entry of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/factories/ServiceFactory default); only what those providers call.
package chatsdk;

public class ChatSdk {
}
