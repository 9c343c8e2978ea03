/*
 * Builds a chat message composer: a full-width row with an optional attach button and a rounded
 * text field, whose trailing slot holds an animated send button. MessageComposer works out
 * visibility and padding from enabled and showAttachment, then passes text, focus and click events
 * straight to the caller's callbacks. It keeps no text state itself, so the caller must feed each
 * onTextChanged value back in as composerText for typing to appear. ComposerTextField draws the
 * shape, border, placeholder and line limit around BasicTextField, and SendButton slides and fades
 * the send icon in and out.
 */
package app.messagecomposer

import android.content.res.Configuration
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.unit.sp
import com.galmetia.goshare.R
import theme.composerTextFontSize
import theme.composerTextLineHeight

/**
 * Full-width row whose height never drops below the layout-height dimension, though taller content
 * can grow it. The caller's modifier comes first, so a background it adds covers the whole width.
 */
@Composable
fun ComposerContainer(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.zuic_message_composer_layout_height)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MessageComposer(
    composerText: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean,
    showAttachment: Boolean,
    sendButtonColor: Color,
    attachButtonColor: Color,
    borderColor: Color,
    backgroundColor: Color,
    textColor: Color,
    cursorColor: Color,
    onAttachButtonClicked: () -> Unit,
    onSendButtonClicked: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Disabling the composer hides the attach button even when showAttachment is true.
    val isShowAttachment = enabled && showAttachment
    val attachBtnText = stringResource(R.string.zuia_label_add_attachments)
    val sendBtnText = stringResource(R.string.zuia_send_button_accessibility_label)
    val hintText = stringResource(R.string.zuia_hint_type_message)
    // The start padding uses its own dimension only while the attach button is shown. End padding
    // always uses the horizontal value, because the send button sits inside the text field.
    val paddingStart = if (isShowAttachment) {
        dimensionResource(R.dimen.zuic_message_composer_layout_padding_start_with_attachment)
    } else {
        dimensionResource(R.dimen.zuic_message_composer_layout_padding_horizontal)
    }
    val paddingVertical =
        dimensionResource(R.dimen.zuic_message_composer_layout_padding_vertical)
    val paddingEnd = dimensionResource(R.dimen.zuic_message_composer_layout_padding_horizontal)

    ComposerContainer(
        modifier = modifier.background(backgroundColor)
    ) {
        // Bottom alignment keeps the attach button level with the bottom edge as the text field
        // grows to several lines. testTagsAsResourceId exposes descendant test tags as resource
        // ids for UI automation.
        Row(
            modifier = Modifier
                .padding(
                    start = paddingStart,
                    top = paddingVertical,
                    end = paddingEnd,
                    bottom = paddingVertical
                )
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            verticalAlignment = Alignment.Bottom
        ) {
            if (isShowAttachment) {
                // The merged semantics and the icon both carry the same attach label.
                AttachButton(
                    onClick = { onAttachButtonClicked() },
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        contentDescription = attachBtnText
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = attachBtnText,
                        tint = attachButtonColor
                    )
                }
            }

            // The send callback receives the composerText of the current composition, which is the
            // same text the field shows. The button is visible only when enabled and the text has
            // a non-whitespace character, so "  " keeps it hidden. The hint is composed only while
            // enabled.
            ComposerTextField(
                value = composerText,
                onValueChange = { onTextChanged(it) },
                onFocusChange = { onFocusChange(it) },
                enabled = enabled,
                cursorColor = cursorColor,
                borderColor = borderColor,
                backgroundColor = backgroundColor,
                trailingIcon = {
                    SendButton(
                        onClick = { onSendButtonClicked(composerText) },
                        visible = enabled && composerText.isNotBlank(),
                        modifier = Modifier.semantics { contentDescription = sendBtnText }
                    ) {
                        // No description here, because the send label is already set on the
                        // SendButton modifier and screen readers would otherwise hear it twice.
                        Icon(
                            imageVector = Icons.Filled.Send,
                            contentDescription = null,
                            tint = sendButtonColor
                        )
                    }
                },
                modifier = Modifier,
                textColor = textColor,
                placeholder = {
                    if (enabled) {
                        ComposerLabel(text = hintText, color = textColor)
                    }
                }
            )
        }
    }
}

/**
 * The button is sized from resources and clipped to a circle before clickable, so the press ripple
 * stays within the circle. The 0.85 alpha dims the whole content, icon included.
 */
@Composable
fun AttachButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.zuic_message_composer_attach_button_size))
            .clip(CircleShape)
            .alpha(0.85f)
            .background(Color.Transparent)
            .clickable(
                onClick = { onClick() }
            )
    ) {
        content()
    }
}

/**
 * Uses the same font size and line height as the field text, so the hint lines up with typed text
 * placed over it.
 */
@Composable
fun ComposerLabel(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    val textStyle = TextStyle(fontSize = composerTextFontSize, lineHeight = composerTextLineHeight)

    Text(
        text = text,
        modifier = modifier.focusable(enabled = false),
        color = color,
        style = textStyle
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ComposerTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    enabled: Boolean,
    cursorColor: Color,
    borderColor: Color,
    backgroundColor: Color,
    trailingIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    placeholder: @Composable () -> Unit = {}
) {
    // One shape instance is shared by clip and border, so the fill and outline follow the same
    // corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.zuic_message_composer_radius))

    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = dimensionResource(R.dimen.zuic_message_composer_text_field_size))
            .padding(vertical = dimensionResource(R.dimen.zuic_message_composer_view_size_padding_vertical))
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        contentAlignment = Alignment.Center
    ) {
        // The border is drawn after clip and before background, so it follows the rounded outline.
        // onFocusChanged reports the field's focus state to the caller each time it changes.
        val borderWidth = dimensionResource(R.dimen.zuic_message_composer_border_width)
        val textFieldModifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = dimensionResource(R.dimen.zuic_message_composer_text_field_size))
            .alpha(0.85f)
            .clip(shape)
            .border(width = borderWidth, color = borderColor, shape = shape)
            .background(
                if (enabled) {
                    backgroundColor
                } else {
                    // A disabled field ignores the caller's backgroundColor and uses the
                    // block_input_color resource instead.
                    colorResource(R.color.block_input_color)
                }
            )
            .onFocusChanged { onFocusChange(it.isFocused) }
            .testTag("ComposerFieldTestTag")

        // Reading orientation from LocalConfiguration makes the field recompose on rotation and
        // switch between the landscape and portrait line limits.
        val orientation = LocalConfiguration.current.orientation
        val maxLine = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            integerResource(R.integer.zuic_message_composer_max_line_count_landscape)
        } else {
            integerResource(R.integer.zuic_message_composer_max_line_count_portrait)
        }
        // Disabled text is drawn transparent, so any existing value is hidden, and hyphenation
        // switches to Auto in that state.
        val textStyle = TextStyle(
            color = if (enabled) textColor else Color.Transparent,
            fontSize = composerTextFontSize,
            fontWeight = FontWeight(400),
            letterSpacing = dimensionResource(R.dimen.zuic_message_composer_letter_spacing).value.sp,
            lineHeight = composerTextLineHeight,
            hyphens = if (enabled) Hyphens.None else Hyphens.Auto
        )
        // singleLine is !enabled, so a disabled field collapses to one line. An enabled field
        // grows up to maxLine lines and then scrolls. The field capitalises the first letter of
        // each sentence on the soft keyboard.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            singleLine = !enabled,
            maxLines = maxLine,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text area all width left after the trailing icon. The
                    // placeholder and the inner field share this Box, so the hint sits underneath
                    // the cursor.
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint is composed only while the value is exactly empty; a single
                        // space removes it.
                        if (value.isEmpty()) {
                            placeholder()
                        }
                        innerTextField()
                    }
                    // When disabled, the trailing icon is not composed at all, so the send button
                    // vanishes at once with no exit animation.
                    if (enabled) {
                        trailingIcon()
                    }
                }
            }
        )
    }
}

/**
 * Shows or hides the send button with a slide and fade from the trailing edge. Size, circle clip
 * and click handling are applied to the AnimatedVisibility container, so they wrap the animated
 * content.
 */
@Composable
fun SendButton(
    onClick: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The layout direction is compared with the View.LAYOUT_DIRECTION_RTL constant. For example,
    // for a 40px-wide icon the start offset is +40 in left-to-right layouts and -40 in
    // right-to-left ones.
    val layoutDirection = LocalConfiguration.current.layoutDirection
    // Slide from the trailing edge, mirrored for right-to-left layouts
    val enter = slideInHorizontally(
        initialOffsetX = { fullWidth ->
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -fullWidth else fullWidth
        }
    ) + fadeIn()
    // Exit uses the same mirrored offset as enter, so the icon leaves toward the edge it came from
    // while fading out.
    val exit = slideOutHorizontally(
        targetOffsetX = { fullWidth ->
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -fullWidth else fullWidth
        }
    ) + fadeOut()
    // The label names this animation in Compose tooling.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
            .size(dimensionResource(R.dimen.zuic_message_composer_send_button_size))
            .clip(CircleShape)
            .background(Color.Transparent)
            .clickable(
                onClick = { onClick() }
            ),
        enter = enter,
        exit = exit,
        label = "SendingIconAnimatedVisibility"
    ) {
        content()
    }
}
