/*
 * Empties the user store when invoked and returns nothing.
 */
package app.user.actions

internal class UserStorageClearAction(
    private val storage: UserStorage,
) {
    operator fun invoke() {
        storage.store.clear()
    }
}
