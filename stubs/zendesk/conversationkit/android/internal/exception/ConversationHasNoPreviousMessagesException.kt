// Stand-in for zendesk.conversationkit.android.internal.exception.ConversationHasNoPreviousMessagesException of the Zendesk
// Messaging SDK (no registry serves it): thrown by the project's conversation kit copy.
package zendesk.conversationkit.android.internal.exception

class ConversationHasNoPreviousMessagesException : Exception("The conversation has no earlier messages to load")
