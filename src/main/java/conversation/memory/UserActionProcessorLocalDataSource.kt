/*
 * Gathers local client data behind one suspending API: conversations from one store, the user
 * record from another, pending and failed actions with client id and push token from a third, and
 * proactive messages from a cache. Every call that runs a store action object first switches with
 * withContext to that store's dispatcher.
 */
package conversation.memory

import app.user.actions.GetConversationAction
import app.user.actions.SaveConversationCoroutine
import app.user.actions.UserStorage
import app.user.actions.UserStorageClearAction
import appstorage.ClearUserAction
import appstorage.GetUserAction
import appstorage.SetUserAction
import lorlavex.internal.LorlaVexStorage
import kotlinx.coroutines.withContext
import model.Conversation
import model.ProactiveMessage
import model.User
import proactive.storage.ClearStorageContinuation
import proactive.storage.GetMessageContinuation
import proactive.storage.ProactiveMessagingStorage
import rest.RestClientFiles
import appstorage.AppStorage

internal class UserActionProcessorLocalDataSource(
    private val localStore: UserStorage,
    private val remoteDataSource: AppStorage,
    private val restClient: LorlaVexStorage,
    private val cache: ProactiveMessagingStorage,
    private val restClientFiles: RestClientFiles,
) {

    suspend fun clear() {
        // Clears the conversation store, the user record, the files, then the proactive cache;
        // nothing catches here, so a throw in one step skips all later steps.
        withContext(localStore.dispatcher) { UserStorageClearAction(localStore)() }
        withContext(remoteDataSource.dispatcher) { ClearUserAction(remoteDataSource)() }
        // Runs on the caller's own dispatcher, unlike the other clearing steps.
        restClientFiles.clear()
        withContext(cache.dispatcher) { ClearStorageContinuation(cache)() }
    }

    /**
     * Pending and failed actions come straight from the third store, with no dispatcher switch.
     */
    suspend fun getPendingActions() = restClient.getPendingActions()
    suspend fun getFailedActions() = restClient.getFailedActions()

    suspend fun getConversation(conversationId: String): Conversation? {
        // A hit in the conversation store returns at once, without reading the stored user.
        val conversation = withContext(localStore.dispatcher) { GetConversationAction(localStore, conversationId)() }
        if (conversation != null) {
            return conversation;
        }
        // not found locally: look it up among the conversations of the stored user
        val user = withContext(remoteDataSource.dispatcher) { GetUserAction(remoteDataSource)() }
        // Fallback search by id; a missing user, a null list or no match all yield null.
        user?.conversations?.let { conversations ->
            return conversations.find {
                it.id == conversationId
            }
        } ?: return null
    }

    /** The client id and push token of this install, sent with every request that names the client. */
    fun getClientId(): String = restClient.clientId

    fun getPushToken(): String? = restClient.pushToken

    /** The stored user, read and written on the user store's own thread. */
    suspend fun getUser(): User? = withContext(remoteDataSource.dispatcher) { GetUserAction(remoteDataSource)() }

    suspend fun saveUser(user: User) {
        withContext(remoteDataSource.dispatcher) { SetUserAction(remoteDataSource, user)() }
    }

    suspend fun getProactiveMessage(id: Int): ProactiveMessage? =
        withContext(cache.dispatcher) { GetMessageContinuation(cache, id)() }

    suspend fun saveConversation(conversation: Conversation) {
        withContext(localStore.dispatcher) { SaveConversationCoroutine(localStore, conversation)() }
    }
}
