/*
 * Provides Compose header buttons and styled dialog buttons. Each header button draws a 36 dp
 * circular image. When tapped, it reads the current Context from LocalContext and calls
 * onBackPressed only if that Context is a MainActivity. CancelButton and PayNowButton are thin
 * wrappers over DialogButton that supply resource colors, a default label and a default no-op
 * handler, and pass the caller's click handler through. DialogButton keeps its own remembered
 * toggle that chooses between the normal and pressed color sets.
 */
package app.support.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity

/**
 * Back control on the left: the full-width Row with Arrangement.Start pushes the image to the
 * start edge.
 */
@Composable
fun HeaderBackButton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start
    ) {
            val context: Context = LocalContext.current
            // Remembered so the same interaction source survives recomposition while the tinted
            // ripple shows.
            val interSource = remember { MutableInteractionSource() }
            // clip comes before clickable, so the ripple is bounded to the circle rather than the
            // 36 dp square.
            Image(
                painterResource(R.drawable.header_back),
                "back",
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interSource,
                        indication = rememberRipple(
                            color = colorResource(id = R.color.aqua_opa_10)
                        ),
                    ) {
                        // as? yields null for any Context that is not a MainActivity, such as a
                        // wrapped context, so the click then does nothing.
                        val activity =  context as? MainActivity
                        activity?.onBackPressed()
                    }

            )
    }
}

/**
 * Mirror of the back button, aligned to the end edge, with clickable's default indication instead
 * of a tinted ripple, but the same back action.
 */
@Composable
fun HeaderCloseButton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.End
    ) {
        val context: Context = LocalContext.current
        Image(
            painterResource(R.drawable.header_close),
            "close",
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .clickable {
                    val activity =  context as? MainActivity
                    activity?.onBackPressed()
                }
        )
    }
}

/**
 * Fixed-size button whose colors all come from the caller; width and height come from dimension
 * resources, and elevation is zero in every state.
 */
@Composable
fun DialogButton(
    text: String = "Button",
    pressedContainerColor: Color,
    containerColor: Color,
    disabledContainerColor: Color,
    textColor: Color,
    pressedTextColor: Color,
    modifier: Modifier = Modifier,
    clickListener: () -> Unit
) {
    // Flipped on every click; selects which color set is shown
    var isPressed by remember { mutableStateOf(false) }

    // Each click flips isPressed before calling clickListener, so colors alternate by click count
    // and not by finger hold: the first click shows the pressed set, the second restores the
    // normal set. RoundedCornerShape(25) is a percentage, 25% of the shorter side.
    Button(
        onClick = {
            isPressed = !isPressed
            clickListener()
        },
        modifier = modifier
            .width(dimensionResource(id = R.dimen.dialog_button_width))
            .height(dimensionResource(id = R.dimen.onboarding_main_btn_height)),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = RoundedCornerShape(25),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isPressed) pressedContainerColor else containerColor,
            disabledBackgroundColor = disabledContainerColor
        )
    ) {
        // Follows the same toggle as the background, so text and container colors always switch
        // together.
        Text(
            text = text,
            color = if (isPressed) pressedTextColor else textColor,
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.flamacondensed_bold)),
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Cancel variant using the iron and cool_gray color resources; without an onClick, the shared
 * NoOpCancelAction makes a click only toggle the colors.
 */
@Composable
fun CancelButton(
    text: String = "CANCEL",
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpCancelAction
) {
    DialogButton(
        text = text,
        containerColor = colorResource(id = R.color.iron_opa_30),
        pressedContainerColor = colorResource(id = R.color.iron_opa_24),
        disabledContainerColor = colorResource(id = R.color.iron_opa_30),
        textColor = colorResource(id = R.color.cool_gray),
        pressedTextColor = colorResource(id = R.color.cool_gray_opa_80),
        modifier = modifier,
        clickListener = onClick
    )
}

/**
 * Pay variant built the same way; its disabled background reuses iron_opa_30, like CancelButton.
 */
@Composable
fun PayNowButton(
    text: String = "PAY NOW",
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpPayAction
) {
    DialogButton(
        text = text,
        containerColor = colorResource(id = R.color.turquoise),
        pressedContainerColor = colorResource(id = R.color.primary_lightblue),
        disabledContainerColor = colorResource(id = R.color.iron_opa_30),
        textColor = colorResource(id = R.color.dark_navy),
        pressedTextColor = colorResource(id = R.color.cool_gray_opa_20),
        modifier = modifier,
        clickListener = onClick
    )
}
