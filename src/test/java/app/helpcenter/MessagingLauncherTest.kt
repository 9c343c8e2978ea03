package app.helpcenter

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import zendesk.android.Zendesk

/**
 * Opening the chat: only once messaging is set up, with the app_android tag and the two version
 * ticket fields (a missing version goes as an empty string).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessagingLauncherTest {
    @After
    fun reset() {
        MessagingLauncher.initialized = false
    }

    @Test
    fun chatOpensWithTagAndVersionFieldsOnlyOnceInitialized() {
        val context = RuntimeEnvironment.getApplication()
        val messaging = Zendesk.instance.messaging

        MessagingLauncher.initialized = false
        MessagingLauncher.show(context, "h1", "a1")
        assertEquals(emptyList<String>(), messaging.conversationTags)

        MessagingLauncher.initialized = true
        MessagingLauncher.show(context, "2.4", null)
        assertEquals(listOf("app_android"), messaging.conversationTags)
        assertEquals(mapOf("44237199391513" to "2.4", "44237096637465" to ""), messaging.conversationFields)
    }
}
