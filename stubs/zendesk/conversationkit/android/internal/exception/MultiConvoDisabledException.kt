// Stand-in for zendesk.conversationkit.android.internal.exception.MultiConvoDisabledException of the Zendesk
// Messaging SDK (no registry serves it): thrown by the project's conversation kit copy.
package zendesk.conversationkit.android.internal.exception

class MultiConvoDisabledException : Exception("The app allows one conversation per user")
