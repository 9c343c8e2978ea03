// Stand-in for the proactive-messaging event bus of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/OkHttpClientProvider default); only what those providers call.
package events;

public final class EventBus {
    public EventBus(messaging.MessagingUi ui, kotlinx.coroutines.CoroutineScope scope, events.dispatch.EventDispatcherState state,
            conversation.ConversationKit kit, proactive.ProactiveMessagingModule module) {
    }
}
