package app.faye

import app.fayeclient.ClientError
import app.fayeclient.FayeListener
import app.json.JsonParser
import app.util.fail
import kotlinx.coroutines.CancellableContinuation
import model.Message
import model.toMessageDefault

/**
 * Faye listener that resumes [continuation] with the first message received on [channelName],
 * and fails it on an upload failure, a client error, an unsubscribe or a disconnect.
 */
class ChannelListener(
    private val client: DefaultSunCoFayeClient,
    private val continuation: CancellableContinuation<Message>,
    private val channelName: String
) : FayeListener {
    override fun onMessageReceived(channel: String, message: String) {
        // Runs outside the try, so anything thrown here escapes instead of failing the
        // continuation.
        val jsonObject = JsonParser(message).getArray("events")
        try {
            // Only the first event is read; later events in the same payload are ignored.
            val event = jsonObject.getObject(0)
            val result =
                client.json.decodeFromString(WsFayeMessageDto.serializer(), event.toString())
            if (result.type == "message") {
                result.message?.let { messageDto ->
                    if (messageDto.channel == channelName) {
                        // Removed before resuming so a later message cannot resume the
                        // continuation twice.
                        client.client.removeListener(this)
                        continuation.resumeWith(Result.success(messageDto.toMessageDefault()))
                    }
                }
            }
            // Upload failure fails the wait whatever channel it names.
            if (result.type == "upload:failed") {
                client.client.removeListener(this)
                continuation.fail(UnsupportedOperationException("Failed to upload file"))
            }
        } catch (e: Exception) {
            client.client.removeListener(this)
            continuation.fail(e)
        }
    }

    override fun onSubscribedToChannel(channel: String) {
    }

    override fun onUnsubscribedFromChannel(channel: String) {
        client.client.removeListener(this)
        continuation.fail(IllegalStateException("Faye client unsubscribed from channel"))
    }

    override fun onConnectedToServer() {
    }

    override fun onDisconnectedFromServer() {
        client.client.removeListener(this)
        continuation.fail(IllegalStateException("Faye disconnected from server"))
    }

    override fun onClientError(error: ClientError) {
        client.client.removeListener(this)
        continuation.fail(IllegalStateException("Faye client listener error"))
    }

}
