/*
 * Shows a row with a tinted icon followed by a text label, with the icon lined up against the
 * middle of the text. The label is measured first so its height in pixels is known before layout.
 * The icon's custom layout uses that height to set a minimum width and a downward shift, and
 * AiIconOffsetLambda places the icon at x 0 with that shift.
 */
package app.ui.aitag

import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import com.galmetia.goshare.R
import com.google.gson.internal.adjustTextStyle

/**
 * AI 標籤元件：在 AI 圖示旁顯示「由 AI 產生」的文字。
 */
@Composable
fun AiGeneratedTag(
    textColor: Color,
    iconTint: Color,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.zuia_generated_by_ai),
    style: TextStyle = TextStyle.Default.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 14.32.sp,
    ),
) {
    Row(modifier = modifier.padding(start = dimensionResource(R.dimen.zuia_horizontal_message_padding))) {
        // Remembered across recompositions, so it can serve as a key for the remember below.
        val textMeasurer = textMeasurer()
        // 量測文字高度，用來把圖示垂直置中於文字行內。
        val textHeightPx = remember(style, textMeasurer) {
            // The measured height is cached by remember, keyed on style and the measurer, and
            // passed through adjustTextStyle just as the displayed Text is.
            derivedStateOf {
                textMeasurer.measure(
                    text,
                    style = adjustTextStyle(style.copy(textAlign = TextAlign.Center))
                ).size.height
            }
        }
        // Converting to Dp lets the layout block turn it back into pixels with its own density.
        val textHeight = with(LocalDensity.current) { textHeightPx.value.toDp() }
        // Worked example: with text 28 px tall and an icon 16 px tall, minWidth is 28/2 = 14 and
        // offsetY is 14 - 8 = 6. If the icon is taller than the text, the offset is negative and
        // the icon moves up.
        Image(
            painter = painterResource(R.drawable.zuia_ic_ai_sparkles),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.zuia_vertical_message_padding))
                .testTag("ZuicIcAiTag")
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(minWidth = textHeight.toPx().toInt() / 2)
                    )
                    // 置中對齊
                    val offsetY = textHeight.toPx().toInt() / 2 - placeable.height / 2
                    // The reported size is the icon's own, so the offset moves only the drawing,
                    // not the space the Row gives it.
                    layout(placeable.width, placeable.height, emptyMap(), AiIconOffsetLambda(placeable, offsetY))
                },
            colorFilter = ColorFilter.tint(iconTint),
        )
        // The top padding matches the icon's, so the icon's offset is measured from the same line
        // where the text starts.
        Text(
            text = text,
            modifier = Modifier
                .focusable()
                .padding(
                    start = dimensionResource(R.dimen.zuia_horizontal_spacing_xxsmall),
                    top = dimensionResource(R.dimen.zuia_vertical_message_padding),
                    end = dimensionResource(R.dimen.zuia_horizontal_message_padding),
                    bottom = dimensionResource(R.dimen.zuia_vertical_message_padding)
                ),
            color = textColor,
            style = adjustTextStyle(style)
        )
    }
}

@Composable
private fun textMeasurer() = rememberTextMeasurer()
