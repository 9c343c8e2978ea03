// Stand-in for zendesk.android.Zendesk of the Zendesk Messaging SDK (not served by any registry):
// `Zendesk.instance.messaging` is where the app sets conversation tags and fields and opens the chat.
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging
import zendesk.messaging.android.DefaultMessagingFactory

class Zendesk internal constructor(val messaging: Messaging) {
    companion object {
        private val default = Zendesk(Messaging())

        /** The SDK's instance; until the SDK is set up it is one whose messaging only keeps state. */
        @JvmStatic
        val instance: Zendesk
            get() = default

        /** Sets the SDK up for a messaging channel; the stand-in keeps the channel and answers at once with its instance. */
        @JvmStatic
        fun initialize(context: Context, channelKey: String, successCallback: SuccessCallback<Zendesk>,
                       failureCallback: FailureCallback<Throwable>, messagingFactory: DefaultMessagingFactory? = null) {
            instance.messaging.channelKey = channelKey
            successCallback.onSuccess(instance)
        }
    }
}

/** The SDK's callbacks of initialize. */
fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<T> {
    fun onFailure(error: T)
}
