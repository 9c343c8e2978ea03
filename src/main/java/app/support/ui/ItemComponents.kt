/*
 * Builds Compose pieces for settings-style list screens: fixed 64dp white rows that pair labels,
 * content and values, plus standalone caption, description, link and title texts. The row
 * composables place their texts in a horizontally padded Row inside a Box. Those with a
 * showDivider flag overlay the shared Divider at the Box's bottom, so the line never adds height.
 * Every text uses the flama_book font and colors from app resources, except TitleText, which uses
 * the light semi-condensed face. LearnMoreLink is the only piece that reacts to input: a click
 * opens its text as a URL, either through MainActivity or with a VIEW intent.
 */
package app.support.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import logging.Logger2

/**
 * Gray 15sp body text in a full-width Row. The Row only widens the slot, so long text wraps at the
 * parent's width with 22sp line spacing.
 */
@Composable
public fun DescriptionText(text : String = "Description", modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth()) {
        Text(
            text = text,
            color = colorResource(R.color.cool_gray),
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.flama_book)),
            lineHeight = 22.sp
        )
    }
}

/**
 * Two-line cell with a small gray label from ItemLabel above 16sp navy content. The Box fixes the
 * cell at 64dp tall whatever the text length.
 */
@Composable
fun ItemBox(title : String = "Item Box", content : String = "Item Box", modifier: Modifier = Modifier, showDivider : Boolean = false) {
    // The caller's modifier comes first, so any padding it adds lies outside the fixed 64dp height
    // and the white background.
    Box(modifier = modifier.height(height = 64.dp).fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                ItemLabel(title)
                Text(
                    text = content,
                    modifier = Modifier.padding(top = 6.dp),
                    color = colorResource(R.color.dark_navy),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.flama_book))
                )
            }
        }
        if (showDivider) {
            // Aligned to the Box's bottom, the divider is drawn over the bottom of the row rather
            // than below it, so showing it keeps the cell 64dp tall.
            Divider(Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Stacks label and content on the left, and SpaceBetween pushes value to the right edge. valueSize
 * is the color given to the value text only.
 */
@Composable
fun ItemRow(label : String = "label", content : String = "content", value : String = "value",  valueSize : Color = Color.Black, modifier: Modifier = Modifier, showDivider : Boolean = false) {
    Box(modifier = modifier.height(height = 64.dp).fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // An empty label drops the gray line entirely, so the content alone is centered
                // vertically in the 64dp row. For example, ItemRow(label = "", content = "Visa")
                // shows one line on the left.
                if (label.length > 0) {
                    ItemLabel(label)
                }
                // Only 2dp separates label and content here, tighter than the 6dp gap in ItemBox.
                Text(
                    text = content,
                    modifier = Modifier.padding(top = 2.dp),
                    color = colorResource(R.color.dark_navy),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.flama_book))
                )
            }
            Text(
                text = value,
                modifier = Modifier,
                color = valueSize,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.flama_book)),
                lineHeight = 20.sp
            )
        }
        if (showDivider) {
            Divider(Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Reads as a button only through its blue text and has no click handling of its own. A tap does
 * something only if the caller's modifier adds clickable.
 */
@Composable
fun ItemButton(text: String = "Item Button", modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(height = 64.dp).fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = colorResource(R.color.blue),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.flama_book)),
                lineHeight = 20.sp
            )
        }
    }
}


/**
 * A 12sp navy text that applies the caller's modifier directly, with no row container or fixed
 * height.
 */
@Composable
fun ItemContent(text: String = "Item Content", modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.dark_navy),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.flama_book))
    )
}

/**
 * Thin 1dp line in a fixed light gray. The 20dp start indent matches the rows' 20dp start padding,
 * so the line begins under the text. The white background fills the indented gap instead of
 * letting the parent show through.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    MaterialDivider(
        modifier = modifier
            .background(Color.White),
        color = Color(0xFFF1F1F1),
        thickness = 1.dp,
        startIndent = 20.dp,
    )
}


/**
 * Navigation row with text on the left and the arrow_next drawable on the right. Its end padding
 * is 18dp instead of the 20dp used by the other rows.
 */
@Composable
fun ItemEnter(text: String = "Item Enter", modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(height = 64.dp).fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = colorResource(R.color.dark_navy),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.flama_book)),
                lineHeight = 20.sp
            )
            Image(
                painter = painterResource(R.drawable.arrow_next),
                contentDescription = "next"
            )
        }
    }
}


/**
 * Small 12sp gray caption, reused as the top line of ItemBox and ItemRow.
 */
@Composable
fun ItemLabel(text: String = "Item Label", modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.cool_gray),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.flama_book)),
        lineHeight = 14.sp
    )
}

/**
 * Single-line label and value pair split by SpaceBetween. Unlike ItemRow it has no caption line,
 * and valueSize colors only the right-hand value.
 */
@Composable
fun ItemValueRow(label : String = "Item Value", value : String = "Item Value", valueSize : Color = Color.Black,  modifier: Modifier = Modifier, showDivider : Boolean = false) {
    Box(modifier = modifier.height(height = 64.dp).fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                color = colorResource(R.color.dark_navy),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.flama_book)),
                lineHeight = 20.sp
            )
            Text(
                text = value,
                color = valueSize,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.flama_book)),
                lineHeight = 20.sp
            )
        }
        if (showDivider) {
            Divider(Modifier.align(Alignment.BottomCenter))
        }
    }
}


/**
 * Same layout as ItemValueRow but with no divider option. The label is fixed to black and the
 * value to the dark_aqua resource.
 */
@Composable
fun ItemValueText(label : String = "Item Value", value : String = "Item Value", modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(height = 64.dp).fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.flama_book)),
                lineHeight = 20.sp
            )
            Text(
                text = value,
                color = colorResource(R.color.dark_aqua),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.flama_book)),
                lineHeight = 20.sp
            )
        }
    }
}



/**
 * Label on the left; on the right, the gorewards_m icon followed by content in the valueSize
 * color.
 */
@Composable
fun ItemWithImage(label : String = "Item Value", content : String = "Item Value", valueSize : Color = Color.Black, modifier: Modifier = Modifier, showDivider : Boolean = false) {
    Box(modifier = modifier.height(height = 64.dp).fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = label,
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    Font(R.font.flama_book)),
                lineHeight = 20.sp
            )

            Row(horizontalArrangement = Arrangement.Center) {

                // The 20dp icon is centered vertically inside the inner Row, and the text's 4dp
                // start padding spaces it from the icon.
                Image(
                    painter = painterResource(R.drawable.gorewards_m),
                    contentDescription = "My image description",
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically))
                Text(
                    text = content,
                    modifier = Modifier.padding(start = 4.dp),
                    color = valueSize,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.flama_book)),
                    lineHeight = 20.sp
                )
            }
        }
        if (showDivider) {
            Divider(Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Shows the fixed learn-more string resource as a small aqua link. text is never displayed and is
 * only used as the URL to open. Here showDivider chooses how the URL is opened and draws no
 * divider.
 */
@Composable
fun LearnMoreLink(text: String = "", showDivider : Boolean = false, modifier: Modifier = Modifier) {
    // The context is read during composition so the click lambda can use it later. On the
    // showDivider path it is cast to MainActivity.
    val context = LocalContext.current
    Text(
        text = stringResource(R.string.payment_request_learn_more),
        modifier = modifier.clickable {
            // An empty text makes the click do nothing.
            if(text.length > 0) {
                // Any exception here is caught and passed to Logger2, and the click has no other
                // effect. This includes a ClassCastException when the context is not a
                // MainActivity, or an ActivityNotFoundException when no app handles the URI.
                try {
                    // when the flag is set the link is opened by MainActivity itself
                    if (showDivider) {
                       (context as MainActivity).openUrl(text)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(text))
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context
                        // is not an Activity, such as an application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    "launchUrl failed:" + text
                    Logger2.logException(e)
                }
            }
        },
        color = colorResource(R.color.dark_aqua),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.flama_book))
    )
}

/**
 * Large 30sp navy title in the light semi-condensed face. maxLines = 1 keeps it on one line, so a
 * longer title is cut off at the row's width instead of wrapping.
 */
@Composable
fun TitleText(text: String = "Title", modifier: Modifier = Modifier) {
    Row(modifier = modifier.wrapContentHeight().fillMaxWidth()) {
        Text(
            text = text,
            color = colorResource(R.color.dark_navy),
            fontSize = 30.sp,
            fontFamily = FontFamily(Font(R.font.flamasemicondensed_light)),
            maxLines = 1
        )
    }
}
