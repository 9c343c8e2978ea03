/*
 * Builds a Compose top bar: a full-width row of fixed height and a solid background holding a
 * back-arrow button, an optional logo and a column with the title text. NavigationToolbar is the
 * entry point. It passes one color to every child, so the icon and all text share a single tint.
 * The back click is handed straight to the IconButton. An empty string means "absent" for both
 * header and subtitle, and each text line is cut off with an ellipsis once it passes a maximum
 * line count read from resources.
 */
package app.ui.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui.logo.LogoImage
import app.ui.theme.FontSizes
import com.galmetia.goshare.R
import com.google.gson.internal.adjustTextStyle

@Composable
fun BackButton(icon: ImageVector, color: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The label comes from a string resource and is attached to the icon, so screen readers
    // announce the button, which has no visible text.
    val description = stringResource(id = R.string.zuia_back_button_accessibility_label)
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = icon,
            contentDescription = description,
            tint = color
        )
    }
}

@Composable
fun NavigationToolbar(
    title: String,
    color: Color,
    backgroundColor: Color,
    onBackButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    header: String = ""
) {
    // The height is a fixed dimension, so the title and any subtitle must fit inside it. The
    // background is applied after the size modifiers, so it paints the whole bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.zuic_message_toolbar_height))
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            color = color,
            onClick = onBackButtonClicked
        )
        // With the default empty header no logo is drawn, and the title sits right next to the
        // back button.
        if(header.isNotEmpty()) {
            LogoImage(
                header,
                contentDescription = stringResource(id = R.string.zuia_conversation_header_logo)
            )
        }
        NavigationBarSubtitleSection(
            title = title,
            color = color,
            subtitle = subtitle
        )
    }
}

@Composable
fun ToolbarTitle(text: String, color: Color, modifier: Modifier = Modifier) {
    // Used here for the subtitle line: regular weight at the subtitle font size, passed through
    // adjustTextStyle.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = integerResource(id = R.integer.zuia_navigation_toolbar_maximum_line),
        style = adjustTextStyle(TextStyle.Default.copy(fontSize = FontSizes.subtitle))
    )
}

@Composable
fun ToolbarLabel(text: String, color: Color, style: TextStyle, modifier: Modifier = Modifier) {
    // Always bold. The size comes from the style the caller passes, which for the toolbar is the
    // title font size.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = integerResource(id = R.integer.zuia_navigation_toolbar_maximum_line),
        style = style
    )
}

@Composable
fun NavigationBarSubtitleSection(title: String, color: Color, subtitle: String = "") {
    // Equal large spacing on both sides keeps the text clear of the back button or logo and of the
    // bar's end edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.zuic_spacing_large),
                end = dimensionResource(id = R.dimen.zuic_spacing_large)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarLabel(
            text = title,
            color = color,
            style = adjustTextStyle(TextStyle.Default.copy(fontSize = FontSizes.title))
        )

        // With no subtitle only the title is drawn, and Arrangement.Center keeps it vertically
        // centred in the bar.
        if (subtitle.isNotEmpty()) {
            // The bottom padding lifts the subtitle off the bar's lower edge. The test tag lets UI
            // tests find this line.
            ToolbarTitle(
                text = subtitle, color = color, modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.zuic_bubble_radius_small))
                    .testTag("NavigationBarSubtitleTestTag")
            )
        }
    }
}
