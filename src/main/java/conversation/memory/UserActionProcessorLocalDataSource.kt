package conversation.memory

import app.user.actions.GetConversationAction
import app.user.actions.SaveConversationCoroutine
import app.user.actions.UserStorage
import app.user.actions.UserStorageClearAction
import appstorage.AppStorage
import appstorage.ClearUserAction
import appstorage.GetUserAction
import lorlavex.internal.LorlaVexStorage
import kotlinx.coroutines.withContext
import model.Conversation
import proactive.storage.ClearStorageContinuation
import proactive.storage.ProactiveMessagingStorage
import rest.RestClientFiles

class UserActionProcessorLocalDataSource(
    private val localStore: UserStorage,
    private val remoteDataSource: AppStorage,
    private val restClient: LorlaVexStorage,
    private val cache: ProactiveMessagingStorage,
    private val restClientFiles: RestClientFiles,
) {

    /**
     * Stores are cleared one after another, each on its own dispatcher. restClientFiles.clear()
     * runs in the caller's context. An exception in one step leaves the later stores uncleared.
     */
    suspend fun clear() {
        withContext(localStore.dispatcher) { UserStorageClearAction(localStore)() }
        withContext(remoteDataSource.dispatcher) { ClearUserAction(remoteDataSource)() }
        restClientFiles.clear()
        withContext(cache.dispatcher) { ClearStorageContinuation(cache)() }
    }

    suspend fun getPendingActions() = restClient.getPendingActions()
    suspend fun getFailedActions() = restClient.getFailedActions()

    /**
     * A match in the local store wins. The stored user is read only on a miss.
     */
    suspend fun getConversation(conversationId: String): Conversation? {
        val conversation = withContext(localStore.dispatcher) { GetConversationAction(localStore, conversationId)() }
        if (conversation != null) {
            return conversation;
        }
        // not found locally: look it up among the conversations of the stored user
        val user = withContext(remoteDataSource.dispatcher) { GetUserAction(remoteDataSource)() }
        // Yields null when there is no stored user, the user has no conversations, or no id
        // matches.
        user?.conversations?.let { conversations ->
            return conversations.find {
                it.id == conversationId
            }
        } ?: return null
    }

    suspend fun saveConversation(conversation: Conversation) {
        withContext(localStore.dispatcher) { SaveConversationCoroutine(localStore, conversation)() }
    }
}
