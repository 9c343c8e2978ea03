// Stand-in for zendesk.conversationkit.android.internal.exception.ConversationNotFoundException of the Zendesk
// Messaging SDK (no registry serves it): thrown by the project's conversation kit copy.
package zendesk.conversationkit.android.internal.exception

class ConversationNotFoundException : Exception("No conversation is known under the given id")
