/*
 * Fills the available space inside 16dp padding and hands the current resource value to the
 * receipt fragment; reading stateHolder.value here makes this content recompose whenever that
 * state changes.
 */
package app.pass

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.TravelPassDetail
import app.result2.Resource

@Composable
fun PassSummaryContent(
    content: PassReceiptFragment,
    stateHolder: State<Resource<TravelPassDetail>?>,
) {
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
    ) {
        content.showReceiptContent(stateHolder.value)
    }
}
