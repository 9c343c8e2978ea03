/*
 * Defines a closed set of actions. Each action is either a singleton object that needs no input,
 * or a class whose properties carry the input for one request or event, such as conversation ids,
 * messages, tokens, connection status or proactive message ids. The data classes compare by value
 * over their constructor properties, so two actions with equal fields are equal. The objects, and
 * all AddProactiveMessage instances, each act as one value.
 */
package lorlavex.internal

import zendesk.lorlavex.android.ConnectionStatus
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentStatus as DownloadStatus
import model.ActivityData
import model.ActivityEvent
import model.Message2 as Message
import model.StartMode
import model.User
import model.UserMerge

/**
 * Being sealed with every subtype nested here, a when expression over UserAction can cover all
 * cases without an else branch.
 */
internal sealed class UserAction {
    /**
     * Each object is a single shared instance, so these actions carry no input and equal only
     * themselves.
     */
    object Initialize : UserAction()
    object Activate : UserAction()
    object Start : UserAction()
    object Pause : UserAction()
    object Reset : UserAction()
    data class RefreshConversation(val conversationId: String) : UserAction()
    data class GetConversation(val conversationId: String) : UserAction()
    /**
     * Both the offset and the cache flag take part in equality, so requests that differ only in
     * fromCache are distinct values.
     */
    data class GetConversations(val offset: Int, val fromCache: Boolean) : UserAction()
    data class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : UserAction()
    data class SendActivityData(val activityData: ActivityData, val conversationId: String) : UserAction()
    data class ActivityEventReceived(val activityEvent: ActivityEvent) : UserAction()
    data class MessageReceived(val conversationId: String, val message: Message) : UserAction()
    data class ConversationAdded(val conversationId: String) : UserAction()
    data class ConversationRemoved(val conversationId: String) : UserAction()
    data class LoginUser(val jwt: String) : UserAction()
    /**
     * The id defaults to null, so CreateUser() with no argument equals CreateUser(null).
     */
    data class CreateUser(val proactiveMessageId: Int? = null) : UserAction()
    data class UserMergeReceived(val data: UserMerge) : UserAction()
    data class PersistedUserRetrieve(val user: User) : UserAction()
    data class CreateConversation(val proactiveMessageId: Int? = null) : UserAction()
    data class RealtimeConnectionStatusUpdate(val connectionStatus: ConnectionStatus) : UserAction()
    data class NetworkConnectionStatusUpdate(val connectionStatus: ConnectionStatus) : UserAction()
    data class UpdateAppUserLocale(val deviceLocale: String) : UserAction()
    data class PreparePushToken(val pushToken: String) : UserAction()
    data class UpdatePushToken(val pushToken: String) : UserAction()
    data class PushCacheIntegrationId(val integrationId: String) : UserAction()
    data class UpdateDownloadStatusAction(val status: DownloadStatus) : UserAction()
    data class DownloadAttachmentAction(val conversationId: String, val message: Message) : UserAction()
    data class SendPostbackAction(val conversationId: String, val actionId: String) : UserAction()
    data class SendMessage(val message: Message, val conversationId: String) : UserAction()
    data class PrepareMessage(val message: Message, val conversationId: String) : UserAction()
    data class AddConversationFields(val fields: Map<String, Any?>) : UserAction()
    /**
     * Unlike the other map payloads, metadata is nullable, so null and an empty map are different
     * values under equality.
     */
    data class UpdateConversationMetadata(val metadata: Map<String, Any?>?, val conversationId: String) : UserAction()
    data class AddConversationTags(val tags: List<String>) : UserAction()
    data class ProactiveMessageReferral(
        val conversationId: String,
        val proactiveMessageId: Int?
    ) : UserAction()
    data class GetProactiveMessage(val proactiveMessageId: Int) : UserAction()

    // Carries no data; all instances are equal and share one hash code.
    class AddProactiveMessage : UserAction() {
        /**
         * The identity check is only a shortcut; the type test alone decides the rest, returning
         * false for null and for any other type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is AddProactiveMessage
        }

        /**
         * Uses the hash code of the class reference, which does not depend on the instance,
         * keeping hashCode consistent with equals.
         */
        override fun hashCode(): Int = AddProactiveMessage::class.hashCode()

        /**
         * The text is fixed and identical for every instance.
         */
        override fun toString(): String = "AddProactiveMessage(proactiveMessage=null)"
    }

    data class ClearProactiveMessage(val proactiveMessageId: Int) : UserAction()
    data class SetVisitType(val visitType: StartMode) : UserAction()
}
