// Stand-in for zendesk.conversationkit.android.internal.exception.CantCreateConversationException of the Zendesk
// Messaging SDK (no registry serves it): thrown by the project's conversation kit copy.
package zendesk.conversationkit.android.internal.exception

class CantCreateConversationException : Exception("A new conversation cannot be created (the integration does not allow it)")
