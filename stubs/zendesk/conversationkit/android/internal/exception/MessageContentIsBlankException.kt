// Stand-in for zendesk.conversationkit.android.internal.exception.MessageContentIsBlankException of the Zendesk
// Messaging SDK (no registry serves it): thrown by the project's conversation kit copy.
package zendesk.conversationkit.android.internal.exception

class MessageContentIsBlankException : Exception("The message text is blank")
