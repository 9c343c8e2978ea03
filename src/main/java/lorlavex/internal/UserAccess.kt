/*
 * Pairs a user processor with storage, passing the name UserAccess to AccessBase. Two instances
 * are equal when both properties are equal, and hashCode mixes the two hashes as 31 times the
 * first plus the second.
 */
package lorlavex.internal

import processor.UserProcessor

internal class UserAccess(
    val userProcessor: UserProcessor,
    val lorlaVexStorage: LorlaVexStorage,
) : AccessBase("UserAccess") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAccess) return false

        if (userProcessor != other.userProcessor) return false
        if (lorlaVexStorage != other.lorlaVexStorage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userProcessor.hashCode()
        result = 31 * result + lorlaVexStorage.hashCode()
        return result
    }

    override fun toString(): String = "UserAccess(userProcessor=$userProcessor, lorlaVexStorage=$lorlaVexStorage)"
}
