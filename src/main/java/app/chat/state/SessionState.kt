/*
 * Closed set of session events, each carrying its payload: an error or errors, connection status,
 * new conversation id, or current unread count.
 */
package app.chat.state

import zendesk.lorlavex.android.ConnectionStatus

internal sealed class SessionState {
	data class AuthenticationFailed(val error: Throwable) : SessionState()
	data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : SessionState()
	data class ConversationAdded(val conversationId: String) : SessionState()
	/**
	 * Carries every validation error at once.
	 */
	data class FieldValidationFailed(val errors: List<Throwable>) : SessionState()
	data class SendMessageFailed(val cause: Throwable) : SessionState()
	data class UnreadMessageCountChanged(val currentUnreadCount: Int) : SessionState()
}
