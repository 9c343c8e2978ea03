/*
 * Shows the pass history purchase-info section: a title padded 20dp below and on both sides, then
 * the pass details drawn by the receipt fragment, once the plan resource has data.
 */
package app.pass

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galmetia.goshare.R
import app.support.ui.TitleText
import app.model.TravelPassDetail
import app.result2.Resource

@Composable
fun LazyItemScope.HistoryPassItem(
    planState: Resource<TravelPassDetail>?,
    content: PassReceiptFragment,
) {
    val itemTitle = stringResource(id = R.string.history_pass_purchase_info)
    val titleModifier = Modifier
        .padding(bottom = 20.dp)
        .padding(horizontal = 20.dp)
    TitleText(itemTitle, titleModifier)
    // A null state, or one still without data, shows the title alone.
    if (planState?.hasData() == true) {
        content.showPassDetails(planState.data)
    }
}
