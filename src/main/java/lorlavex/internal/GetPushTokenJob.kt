/*
 * Returns the storage's push token, which may be null.
 */
package lorlavex.internal

internal class GetPushTokenJob(
    private val owner: LorlaVexStorage,
) {
    suspend operator fun invoke(): String? = owner.pushToken
}
