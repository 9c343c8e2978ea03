/*
 * Adapts the LorlaVex interface onto a LorlaVexStore. Most operations wrap their arguments in a
 * UserAction and wait on session.dispatch, then either return the store's Result or drop it. The
 * rest read store state directly (config, access level, local storage), hand events to
 * notifyEvents, or edit the store's handler collection. All calls share the one store's state, and
 * only createUser is serialized, through the class's mutex.
 */
package zendesk.lorlavex.android

import lorlavex.internal.LorlaVexStore
import lorlavex.internal.UserAccess
import lorlavex.internal.UserAction
import core.UserProcessor
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import conversation.metadata.MetadataRepository
import conversation.metadata.MetadataRepositoryImpl
import model.ActivityData
import model.Config
import model.Conversation
import model.ConversationsPagination
import model.Message2
import model.StartMode
import model.UpdateFlagResponse
import model.User

internal class DefaultLorlaVex constructor(
    internal val session: LorlaVexStore,
    mediator: MetadataRepositoryImpl
) : LorlaVex {

    /**
     * Exposes the concrete repository passed to the constructor under the interface type that
     * LorlaVex requires.
     */
    override val mediator: MetadataRepository = mediator

    /**
     * Mutex assuring that only one user is created at a time.
     */
    private val mutex = Mutex()

    /**
     * Reuses the store's coroutine scope rather than creating a new one, so work launched through
     * it runs in the same scope as the store.
     */
    override val scope = session.scope

    override fun getConfig(): Config {
        return session.config
    }

    override suspend fun updateUserNumericField(
        fieldKey: String,
        value: Double
    ): Result<List<Message2>> {
        return session.dispatch(
            action = UserAction.UpdateUserNumericField(
                fieldKey = fieldKey,
                value = value
            )
        )
    }

    override suspend fun createUser(number: Int?): Result<User> {
        // withLock is inline, so the return below leaves the block through its finally step and
        // releases the lock even if dispatch throws; a concurrent caller suspends until then.
        mutex.withLock {
            return session.dispatch(
                action = UserAction.CreateUser(number)
            )
        }
    }

    override suspend fun updateUserFlag(fieldKey: Int, value: Boolean): Result<UpdateFlagResponse> {
        return session.dispatch(
            action = UserAction.UpdateUserFlag(
                fieldKey = fieldKey,
                value = value
            )
        )
    }

    /**
     * Only the dispatch is awaited; its Result is dropped, as in the other methods that return
     * Unit.
     */
    override suspend fun reset() {
        session.dispatch(action = UserAction.Reset)
    }

    /**
     * Hands the event to the store's notifyEvents as a one-element list, without dispatching a
     * UserAction.
     */
    override fun triggerAction(event: LorlaVexEvent.ActionArg) {
        session.notifyEvents(listOf(event))
    }

    override suspend fun getCurrentUser(): User? {
        // Returns null whenever the access level is not a UserAccess, including when it is a
        // UserProcessor; otherwise the user comes from that access level's user storage.
        val repository = (session.accessLevel as? UserAccess)?.repository ?: return null
        return repository.userStorage.getUser()
    }

    override suspend fun fetchConversationById(id: String): Result<Conversation> {
        return session.dispatch(UserAction.FetchConversationById(id))
    }

    override suspend fun startConversation(number: Int?, text: String): Result<Conversation> {
        return session.dispatch(UserAction.StartConversation(number, text))
    }

    override suspend fun sendActivityData(activityData: ActivityData, conversationId: String) {
        session.dispatch(UserAction.SendActivityData(activityData, conversationId))
    }

    override suspend fun updateCount(count: Int) {
        session.dispatch(UserAction.UpdateCount(count))
    }

    override suspend fun sendMessage(message: Message2, conversationId: String): Result<Message2> {
        return session.dispatch(UserAction.SendMessage(message, conversationId))
    }

    override suspend fun fetchConversationsPage(page: Int): Result<ConversationsPagination> {
        return session.dispatch(
            action = UserAction.FetchConversationsPage(page)
        )
    }

    override suspend fun loadStoredData(): Any? {
        // Because it is used as an expression, this when must cover every possible access level
        // type, so a new kind of access level needs a branch here; both branches read from that
        // level's own local storage.
        return when (val accessLevel = session.accessLevel) {
            is UserProcessor -> accessLevel.localStorage.load()
            is UserAccess -> accessLevel.localStorage.load()
        }
    }

    override fun addListener(listener: ConversationListener) {
        // Duplicates are not checked here; removeListener's removeAll drops every entry equal to
        // the listener, so one removal undoes repeated additions.
        session.handlers += listener
    }

    override suspend fun logout() {
        session.dispatch(action = UserAction.Logout)
    }

    override fun removeListener(listener: ConversationListener) {
        session.handlers.removeAll { it == listener }
    }

    override suspend fun updateMessage(conversationId: String, message: Message2) {
        session.dispatch(UserAction.UpdateMessage(message, conversationId))
    }

    override suspend fun createConversation(number: Int?): Result<Conversation> {
        return session.dispatch(UserAction.CreateConversation(number))
    }

    override suspend fun getStartMode(): Result<StartMode> {
        return session.dispatch(UserAction.GetStartMode)
    }

    override suspend fun registerFirebaseToken(token: String) {
        session.dispatch(UserAction.RegisterFCMToken(token))
    }

    override suspend fun setStartMode(startMode: StartMode) {
        session.dispatch(UserAction.SetStartMode(startMode))
    }

    /**
     * The type parameter is passed on as the action's integrationType.
     */
    override suspend fun linkChannel(
        type: String,
        id: String
    ): Result<Unit> {
        return session.dispatch(
            action = UserAction.LinkChannel(
                integrationType = type,
                id = id
            )
        )
    }
}
