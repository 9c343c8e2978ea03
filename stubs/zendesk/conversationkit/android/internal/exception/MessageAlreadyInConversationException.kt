// Stand-in for zendesk.conversationkit.android.internal.exception.MessageAlreadyInConversationException of the Zendesk
// Messaging SDK (no registry serves it): thrown by the project's conversation kit copy.
package zendesk.conversationkit.android.internal.exception

class MessageAlreadyInConversationException : Exception("The message is already in the conversation")
