/*
 * Clears the stored user by setting the storage's user to null.
 */
package appstorage


internal class ClearUserAction(private val storage: AppStorage) {
    suspend operator fun invoke() {
        storage.user = null
    }
}
