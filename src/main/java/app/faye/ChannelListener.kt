/*
 * Turns one Faye event on a channel into the result of a suspended coroutine. Each payload's
 * "events" array is read at its first entry and decoded into WsFayeMessageDto with the client's
 * json. A "message" event whose conversation id equals channelName completes the continuation with
 * the mapped message. Upload failures, decode errors, unsubscribes, disconnects and errors resume
 * it with an exception instead. Each path that ends the wait removes this listener from
 * client.client before resuming.
 */
package app.faye

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import messaging.BayeuxError
import messaging.BayeuxListener
import model.Message2 as Message
import org.json.JSONObject
import model.toMessageDefault

/**
 * Faye listener that resumes [continuation] with the first message received on [channelName],
 * and fails it on an upload failure, a client error, an unsubscribe or a disconnect.
 */
internal class ChannelListener(
    private val client: DefaultSunCoFayeClient,
    private val continuation: CancellableContinuation<Message>,
    private val channelName: String
) : BayeuxListener {
    override fun onMessage(channel: String, data: String) {
        // This parse sits outside the try, so a payload that is not JSON or lacks "events" throws
        // to the caller and leaves the continuation pending.
        val jsonObject = JSONObject(data).getJSONArray("events")
        try {
            // Only the first event is read; an empty array throws here and fails the continuation
            // in the catch.
            val event = jsonObject.getJSONObject(0)
            val result =
                client.json.decodeFromString(WsFayeMessageDto.serializer(), event.toString())
            if (result.type == "message") {
                result.message?.let { messageDto ->
                    if (result.conversation.id == channelName) {
                        client.client.removeListener(this)
                        continuation.resumeWith(Result.success(messageDto.toMessageDefault()))
                    }
                }
            }
            if (result.type == "upload:failed") {
                client.client.removeListener(this)
                continuation.resumeWithException(UnsupportedOperationException("Failed to upload file"))
            }
        } catch (e: Exception) {
            client.client.removeListener(this)
            continuation.resumeWithException(e)
        }
    }

    /**
     * Subscribing and connecting neither complete nor fail the wait.
     */
    override fun onSubscribed(channel: String) {
    }

    override fun onUnsubscribed(channel: String) {
        client.client.removeListener(this)
        continuation.resumeWithException(IllegalStateException("Faye client unsubscribed from channel"))
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
        client.client.removeListener(this)
        continuation.resumeWithException(IllegalStateException("Faye disconnected from server"))
    }

    override fun onError(error: BayeuxError) {
        client.client.removeListener(this)
        continuation.resumeWithException(IllegalStateException("Faye client listener error"))
    }

}
