/*
 * Runs UserRestClient.uploadFile against a JDK HttpServer on a free local port. Its handler
 * records the request path and raw body and replies with a fixed JSON messageId. The test then
 * checks the reply, the route, the multipart part, and that the cached copy was deleted.
 */
package rest

import app.rest.model.AuthorDto
import app.rest.model.ClientDto
import app.rest.model.MetadataDto
import app.rest.model.Upload
import app.rest.model.UploadFileDto
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A chat file upload: the picked file is copied to the cache, sent as the "source" part (an empty
 * file as one placeholder byte) under the conversation's files route, and the copy is removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserRestClientTest {
    @Test
    fun emptyFileIsSentAsOnePlaceholderByteAndTheCopyIsRemoved() = runBlocking {
        var path = ""
        var body = ByteArray(0)
        // Port 0 picks a free port; a backlog of 0 leaves the queue length to the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            body = exchange.requestBody.readBytes()
            val answer = """{"messageId":"m1"}""".toByteArray()
            // The length given must equal the bytes written, here the 18 bytes of the JSON reply.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            val picked = File(context.filesDir, "picked.txt").apply { writeBytes(ByteArray(0)) }
            val api = Retrofit.Builder()
                .baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ConversationApi::class.java)
            val files = RestClientFiles(context)
            val client = UserRestClient("app1", "user1", api, files)
            val author = AuthorDto("user1", "appUser", ClientDto("client1"))
            val response = client.uploadFile(
                "Bearer t", "conv1",
                UploadFileDto(author, MetadataDto(), Upload(picked.path, "upload.txt", 0, "text/plain"))
            )
            assertEquals("m1", response.messageId)
            // The route takes the app id and conversation id given above: app1 and conv1 give
            // /v2/apps/app1/conversations/conv1/files.
            assertEquals("/v2/apps/app1/conversations/conv1/files", path)
            // ISO-8859-1 maps every byte to exactly one char, so the NUL byte and the CRLFs of the
            // multipart body survive for the contains checks.
            val text = String(body, Charsets.ISO_8859_1)
            assertTrue(text.contains("name=\"source\"; filename=\"upload.txt\""))
            // The part declares one byte and carries a single zero byte, followed by the CRLF
            // before the next boundary.
            assertTrue(text.contains("Content-Type: text/plain\r\nContent-Length: 1\r\n\r\n\u0000\r\n"))
            // The copy lives in a folder under the cache directory and is named after the upload's
            // name, not the picked file's.
            assertFalse(File(File(context.cacheDir, "zendesk.lorlavex"), "upload.txt").exists())
        } finally {
            // In finally, so a failed assertion still stops the server; 0 means no wait for open
            // exchanges.
            server.stop(0)
        }
    }
}
