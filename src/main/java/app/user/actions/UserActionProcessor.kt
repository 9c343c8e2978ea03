package app.user.actions

import conversation.memory.ConversationApi
import conversation.metadata.MetadataManager
import lorlavex.internal.ActionResult
import lorlavex.internal.ConnectivityObserver
import lorlavex.internal.UserAction
import messaging.BayeuxConnection

/**
 * Carries out the user actions of the conversation kit's store against [api] (memory, device
 * storage and the conversations REST API) and answers each with an [ActionResult].
 * [coroutineRunner] is the realtime connection, dropped after a login so that it comes back for
 * the new user.
 */
internal class UserActionProcessor(
    val api: ConversationApi,
    val metadataManager: MetadataManager,
    val connectivityObserver: ConnectivityObserver,
    val coroutineRunner: BayeuxConnection,
) {

    /** The store's processor: each action goes to the lambda named for it. */
    suspend fun process(action: UserAction): ActionResult = when (action) {
        is UserAction.RefreshConversation -> ProcessRefreshConversationCoroutine(this, action)()
        is UserAction.GetConversation -> GetConversationLambda(this, action)()
        is UserAction.GetConversations -> GetConversationsLambda(this, action)()
        is UserAction.LoadMoreMessages -> ProcessLoadMoreMessagesLambda(this, action)()
        is UserAction.SendActivityData -> SendActivityDataLambda(this, action)()
        is UserAction.ConversationAdded -> ConversationAddedLambda(this, action.conversationId)()
        is UserAction.LoginUser -> ProcessLoginUserLambda(this, action)()
        is UserAction.CreateConversation -> CreateConversationLambda(this, action)()
        is UserAction.UpdateAppUserLocale -> UpdateAppUserLocaleLambda(this, action)()
        is UserAction.UpdatePushToken -> UpdatePushTokenLambda(this, action.pushToken)()
        is UserAction.UpdateDownloadStatusAction -> when (action.status) {
            is zendesk.conversationkit.android.model.attachments.DownloadAttachmentStatus.DownloadAttachmentFailed ->
                UpdateDownloadStatusFailedLambda(this, action)()
            else -> UpdateDownloadStatusLambda(this, action)()
        }
        is UserAction.SendPostbackAction -> SendPostbackActionLambda(this, action)()
        is UserAction.SendMessage -> SendMessageLambda(this, action)()
        is UserAction.UpdateConversationMetadata -> UpdateConversationMetadataLambda(this, action)()
        is UserAction.ProactiveMessageReferral -> ProcessProactiveReferralAction(this, action).invoke()
        // Tags and custom fields are kept on the device and sent as metadata with the next new conversation.
        is UserAction.AddConversationTags -> {
            metadataManager.storage.saveConversationTags(action.tags)
            ActionResult.Done
        }
        is UserAction.AddConversationFields -> {
            metadataManager.storage.saveConversationFields(action.fields.filterValues { it != null }.mapValues { it.value!! })
            ActionResult.Done
        }
        else -> ActionResult.Unhandled
    }
}
