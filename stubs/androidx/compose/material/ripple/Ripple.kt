/*
 * Stand-in for Compose Material's rememberRipple (material-ripple), which no registry here serves:
 * the press indication foundation provides (LocalIndication); the colour is not drawn.
 */
package androidx.compose.material.ripple

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun rememberRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): Indication = LocalIndication.current
