/*
 * Renders a white full-width card with a large title, a grey band holding a centered subtitle, and
 * a row of two buttons whose labels and click handlers come from the constructor. The class holds
 * its inputs and draws them only when called as a composable, so a caller builds it once and
 * invokes it inside composition.
 */
package app.support.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galmetia.goshare.R

class SupportCardContent(
    private val title: String,
    private val subtitle: String,
    private val firstLabel: String,
    private val firstAction: () -> Unit,
    private val secondLabel: String,
    private val secondAction: () -> Unit
) {
    /**
     * Operator invoke lets an instance be called like a composable, for example
     * SupportCardContent(...)() inside another composable.
     */
    @Composable
    operator fun invoke() {
        val surfaceModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
        val fontColor = colorResource(R.color.dark_navy)
        // This font is only for the title; the subtitle builds its own from a different font
        // resource.
        val fontFamily = FontFamily(Font(R.font.flamasemicondensed_light))
        Column(
            modifier = surfaceModifier,
            horizontalAlignment = Alignment.Start
        ) {
            // TextAlign.Center works only within the Text's own width; since the Text isn't
            // stretched and the column aligns to Start, a one-line title sits at the left edge and
            // only wrapped lines look centered.
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 20.dp),
                color = fontColor,
                fontSize = 30.sp,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 38.sp
            )
            // The fixed 156dp height caps the subtitle's space, so a long subtitle does not make
            // the band grow.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(156.dp)
                    .background(colorResource(R.color.default_thin_gray)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = colorResource(R.color.dark_navy),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.flama_book)),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }
            // spacedBy with CenterHorizontally puts 12dp between the buttons and centers the pair
            // as a group.
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first label and action go to CancelButton on the left, the second to
                // PayNowButton on the right.
                CancelButton(firstLabel, onClick = firstAction)
                PayNowButton(secondLabel, onClick = secondAction)
            }
        }
    }
}
