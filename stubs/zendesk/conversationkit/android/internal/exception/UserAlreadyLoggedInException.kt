// Stand-in for zendesk.conversationkit.android.internal.exception.UserAlreadyLoggedInException of the Zendesk
// Messaging SDK (no registry serves it): thrown by the project's conversation kit copy.
package zendesk.conversationkit.android.internal.exception

class UserAlreadyLoggedInException : Exception("The user is already logged in with this token")
