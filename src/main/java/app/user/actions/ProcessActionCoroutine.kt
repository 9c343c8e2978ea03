/*
 * Routes one UserAction to its handler on UserActionProcessor and returns the resulting
 * ActionResult. invoke checks the action's runtime type. Most branches hand the action, or one of
 * its fields, to a single processor method. A few build the result directly, and Connect and
 * Disconnect switch both the connectivity callback and the cache. Any type without a branch ends
 * in Unhandled, so a new action type needs its own branch here before it has any effect.
 */
package app.user.actions

import lorlavex.ErrorType
import zendesk.lorlavex.android.Result
import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import lorlavex.internal.UserAction.*

class ProcessActionCoroutine(
    private val action: UserAction,
    private val processor: UserActionProcessor
) {
    suspend operator fun invoke(): ActionResult {
        // Acknowledge, Reset and Init wrap action.value without touching the processor. Cancel
        // always yields Cancelled with a Failure of ErrorType.Unknown and null. ClearCache goes to
        // processRefreshUser and UpdateMetadata to processAddConversationFields, so action names
        // and method names do not match one to one.
        return when (action) {
            is Connect -> {
                // The callback is registered before the cache connects. Disconnect below undoes
                // the same two steps in the same order.
                processor.connectivityObserver.registerCallback()
                processor.cache.connect()
                // Connect and Disconnect both return Done with no payload, so callers learn only
                // that the step finished.
                ActionResult.Done
            }
            is Disconnect -> {
                processor.connectivityObserver.unregisterCallback()
                processor.cache.disconnect()
                ActionResult.Done
            }
            is RefreshConversation -> processor.processRefreshConversation(action)
            is Login -> processor.loginUser(action)
            is Acknowledge -> ActionResult.Acknowledged(action.value)
            is ActivityEvent -> processor.processActivityEventReceived(action)
            is RemoveConversation -> processor.removeConversation(action)
            is GetConversationById -> processor.getConversationById(action.conversationId)
            is Reset -> ActionResult.Reset(action.value)
            is Cancel -> ActionResult.Cancelled(Result.Failure(ErrorType.Unknown), null)
            is CreateConversation -> processor.createConversation(action)
            is GetUserProfile -> processor.getUserProfile(action)
            is ResolveConversation -> processor.resolveConversation(action)
            is SendMessage -> processor.sendMessage(action)
            is PostMessage -> processor.postMessage(action)
            is SyncProfile -> processor.syncProfile(action)
            is GetConversationList -> processor.getConversationList(action)
            is SetUnreadCount -> processor.setUnreadCount(action)
            is GetConversationFile -> {
                // Returns the processor's result unchanged, exactly like the one-line branches.
                processor.getConversationFile(action)
            }
            is GetCurrentUser -> processor.getCurrentUser()
            is UpdateMetadata -> processor.processAddConversationFields(action)
            is GetMediaUrl -> processor.getMediaUrl(action)
            is UpdateMetadataSet -> processor.updateMetadataSet(action)
            is LoadMessages -> processor.loadMessages(action)
            is DownloadAttachment -> processor.downloadAttachment(action)
            is GetUserInfo -> processor.getUserInfo(action.userId)
            is GetMessagePage -> processor.getMessagePage(action)
            is Init -> ActionResult.Init(action.value)
            is GetSettings -> processor.getSettings(action)
            is GetMessageStatus -> processor.getMessageStatus(action)
            is SendTypingIndicator -> processor.sendTypingIndicator(action)
            is SyncUsers -> processor.syncUsers(action)
            is PushToken -> processor.preparePushToken(action)
            is ClearCache -> processor.processRefreshUser()
            is GetProactiveMessage -> processor.getProactiveMessage(action)
            is MarkConversationRead -> {
                processor.markConversationRead(action)
            }
            is DismissProactiveMessage -> processor.dismissProactiveMessage(action)
            else -> {
                // Reached for any UserAction type not listed above, and no processor method runs
                // for it.
                ActionResult.Unhandled
            }
        }
    }
}
