// Stand-in for zendesk.conversationkit.android.internal.exception.ProactiveMessageNotFoundException of the Zendesk
// Messaging SDK (no registry serves it): thrown by the project's conversation kit copy.
package zendesk.conversationkit.android.internal.exception

class ProactiveMessageNotFoundException : Exception("No proactive message is stored under the given id")
