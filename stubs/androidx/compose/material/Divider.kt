/*
 * Stand-in for Compose Material (M2) Divider, which no registry serves: a thin full-width line.
 */
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default colour is fixed here, whereas Material takes it from the theme's onSurface colour.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = Color(0x1F000000),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp
) {
    val indented = if (startIndent.value != 0f) modifier.padding(start = startIndent) else modifier
    Box(indented.fillMaxWidth().height(thickness).background(color))
}
