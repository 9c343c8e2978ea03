/*
 * Draws a tappable quick reply chip: QuickReplyOption builds a rounded Surface and
 * QuickReplyButton places the label text inside it. The caller's interactionSource feeds both
 * clickable and focusable, and its press and focus states are read back to choose the fill color
 * and border width. Selection is passed in rather than held here, so the caller keeps that state
 * and the click outcome.
 */
package quickreply

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Dp
import com.galmetia.goshare.R
import sp.Text
import tc.floatResource
import yp.TypographyTokens

@Composable
public fun QuickReplyOption(
    text: String,
    color: Color,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.g,
    radius: Dp = dimensionResource(R.dimen.zuic_quick_reply_options_radius),
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {},
) {
    // Read as Compose state, so pressing or focusing the chip recomposes it with new colors and
    // border.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    // Padding comes before clickable and Surface, so this spacing lies outside the tappable area.
    // onFocusChanged sits before focusable so it observes that node's focus. A null indication
    // drops the ripple, leaving the tint as the only press feedback.
    val boxModifier = modifier
        .padding(dimensionResource(R.dimen.zuic_spacing_xx_small))
        .onFocusChanged { focusState -> onFocusChanged(focusState) }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        )
        .focusable(enabled = enabled, interactionSource = interactionSource)
        .sizeIn(
            minWidth = dimensionResource(R.dimen.zuic_quick_reply_options_minimum_width),
            minHeight = dimensionResource(R.dimen.zuic_quick_reply_options_minimum_height),
        )

    Surface(
        modifier = boxModifier,
        shape = RoundedCornerShape(radius),
        color = if (!selected && (!isPressed || !enabled)) {
            // Plain background applies only when unselected and either not pressed or disabled.
            // For example, pressing a disabled chip keeps this color, while a selected chip is
            // tinted even when disabled.
            backgroundColor
        } else {
            // Pressed or selected options are tinted with the option color
            color.copy(alpha = floatResource(R.dimen.zuic_tapped_quick_reply_alpha))
        },
        border = BorderStroke(
            width = if (isFocused && enabled) {
                // The focused width applies only while enabled, so a focused disabled chip shows
                // the unfocused border. The border always uses the option color.
                dimensionResource(R.dimen.zuic_quick_reply_options_border_focused)
            } else {
                dimensionResource(R.dimen.zuic_quick_reply_options_border_unfocused)
            },
            brush = SolidColor(color),
        ),
    ) {
        // Label text shares the border color.
        QuickReplyButton(text = text, color = color)
    }
}

@Composable
public fun QuickReplyButton(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Joined after the visible text in the content description, so "Yes" is announced as "Yes. "
    // followed by this label.
    val accessibilityLabel = stringResource(R.string.zuia_quick_reply_button_accessibility_label)
    val buttonModifier = modifier.n()
        .padding(
            horizontal = dimensionResource(R.dimen.zuic_spacing_large),
            vertical = dimensionResource(R.dimen.zuic_spacing_small),
        )
    // Token values override only the fields they set on the ambient LocalTextStyle. Trim.None
    // keeps the full line height above and below the text.
    Text(
        text = text,
        modifier = buttonModifier.semantics {
            contentDescription = "$text. $accessibilityLabel"
        },
        color = color,
        style = LocalTextStyle.current.merge(
            TextStyle(
                fontSize = TypographyTokens.quickReplyFontSize,
                letterSpacing = TypographyTokens.quickReplyLetterSpacing,
                lineHeight = TypographyTokens.quickReplyLineHeight,
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.a,
                    trim = LineHeightStyle.Trim.None,
                ),
            ),
        ),
    )
}
