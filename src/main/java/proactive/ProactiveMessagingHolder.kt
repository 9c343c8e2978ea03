/*
 * Shares a single ProactiveMessagingHolder through instance; the private constructor allows no
 * others.
 */
package proactive

internal class ProactiveMessagingHolder private constructor() : ProactiveMessagingModule {

    companion object {

        @JvmField val instance: ProactiveMessagingHolder = ProactiveMessagingHolder()
    }
}
