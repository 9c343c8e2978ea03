/*
 * Shows the message composer only while isVisible is true, and keeps its text, focus flag and
 * send-button flag in saveable state. Edits update the local text at once, while TypingDebouncer
 * passes text to onTextChanged only after it has stayed unchanged for 20 ms. Sending hands the
 * text out, clears the field and clears the send-button flag, and SendButtonDebouncer sets the
 * flag again 500 ms later.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay
import app.messagecomposer.MessageComposer

@Composable
fun MessageComposerContent(
    isVisible: Boolean,
    initialText: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean,
    showAttachment: Boolean,
    defaultColor: Color,
    backgroundColor: Color,
    focusColor: Color,
    onAttachButtonClicked: () -> Unit,
    onSendButtonClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isVisible) {
        val isFocused = rememberSaveable { mutableStateOf(false) }
        val text = rememberSaveable { mutableStateOf(initialText) }

        // The text is replaced only while the field is empty, so a new initialText never
        // overwrites what the user has typed.
        LaunchedEffect(initialText) {
            if (text.value.isEmpty() && initialText.isNotEmpty()) {
                text.value = initialText
            }
        }

        val isSendButtonActive = rememberSaveable { mutableStateOf(true) }
        val setIsSendButtonActive = {
            isSendButtonActive.value = true
        }

        TypingDebouncer(
            composerText = text.value,
            onTextChanged = onTextChanged,
        )

        // Reactivates the send button a short while after sending deactivated it.
        SendButtonDebouncer(
            isSendButtonActive = isSendButtonActive.value,
            setSendButtonActive = setIsSendButtonActive
        )

        MessageComposer(
            text.value,
            {
                text.value = it
            },
            enabled,
            showAttachment,
            when {
                // The colour stays defaultColor only while the field is both unfocused and empty;
                // focusing or typing switches it to focusColor.
                !isFocused.value && text.value.isEmpty() -> defaultColor
                else -> focusColor
            },
            defaultColor,
            defaultColor,
            backgroundColor,
            defaultColor,
            defaultColor,
            { onAttachButtonClicked() },
            {
                onSendButtonClicked(it)
                // Clearing the text also restarts TypingDebouncer, so onTextChanged later receives
                // the empty string.
                text.value = ""
                isSendButtonActive.value = false
            },
            { isFocused.value = it },
            modifier.background(backgroundColor)
        )
    }
}

/**
 * Reactivates the send button [minimumIntervalMillis] after it was deactivated.
 */
@Composable
private fun SendButtonDebouncer(
    isSendButtonActive: Boolean,
    setSendButtonActive: () -> Unit,
    minimumIntervalMillis: Long = 500,
) {
    // rememberUpdatedState lets a running delay call the newest lambda without being restarted by
    // recomposition.
    val state = rememberUpdatedState(setSendButtonActive)
    // When the flag changes, the running effect is cancelled, so only a flag that stays false for
    // the whole delay is set back to true.
    LaunchedEffect(key1 = isSendButtonActive) {
        // This ensures the send button activates after sending a message.
        if (isSendButtonActive.not()) {
            delay(minimumIntervalMillis)
            state.value()
        }
    }
}

/**
 * Debounces the "onValueChanged" events so that they're only emitted once the
 * text has stayed unchanged for the interval.
 */
@Composable
private fun TypingDebouncer(
    composerText: String,
    onTextChanged: (String) -> Unit,
    minimumIntervalMillis: Long = 20,
) {
    val state = rememberUpdatedState(onTextChanged)
    // Each new text cancels the pending delay; typing "h", "he", "hel" within 20 ms emits only
    // "hel".
    LaunchedEffect(composerText) {
        delay(minimumIntervalMillis)
        state.value(composerText)
    }
}
