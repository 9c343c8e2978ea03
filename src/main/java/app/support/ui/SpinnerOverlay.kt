/*
 * Draws a full-screen translucent layer with a centered progress spinner that takes all clicks,
 * for placing over other content while work runs.
 */
package app.support.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.galmetia.goshare.R

object SpinnerOverlay {
    @JvmStatic
    @Composable
    fun Render() {
        // Remembered so recomposition reuses one interaction source rather than creating a new one
        // each time.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // A no-op handler, since clickable needs an onClick; with indication set to null, the
        // consumed tap also shows no ripple.
        val emptyClickAction = {}
        // Consumes taps so the content underneath can't be touched while the spinner shows
        val modifierWithNoRipple = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_500_transparent))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = emptyClickAction
            )
        // Center alignment puts the spinner in the middle of the full-size box.
        Box(contentAlignment = Alignment.Center, modifier = modifierWithNoRipple) {
            CircularProgressIndicator(
                color = colorResource(R.color.colorAccent)
            )
        }
    }
}
