/*
 * Stand-in for Compose Material (M2) pull-to-refresh (PullRefreshState, rememberPullRefreshState,
 * Modifier.pullRefresh, PullRefreshIndicator), which no registry serves: a downward over-pull of
 * the list beyond the threshold calls onRefresh; the indicator spins while refreshing.
 */
package androidx.compose.material.pullrefresh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

@ExperimentalMaterialApi
class PullRefreshState internal constructor(
    internal var onRefreshState: () -> Unit,
    internal val thresholdPx: Float
) {
    internal var refreshing = false
    internal var pulled = 0f

    internal fun onPull(delta: Float): Float {
        if (refreshing) return 0f
        val before = pulled
        // The pull follows the full scroll delta here, whereas Material's state counts only half
        // of each delta.
        pulled = (pulled + delta).coerceAtLeast(0f)
        return pulled - before
    }

    internal fun onRelease() {
        if (!refreshing && pulled >= thresholdPx) onRefreshState()
        pulled = 0f
    }
}

@ExperimentalMaterialApi
@Composable
fun rememberPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = 80.dp,
    refreshingOffset: Dp = 56.dp
): PullRefreshState {
    val onRefreshState = rememberUpdatedState(onRefresh)
    val thresholdPx = with(LocalDensity.current) { refreshThreshold.toPx() }
    val state = remember { PullRefreshState({ onRefreshState.value() }, thresholdPx) }
    SideEffect { state.refreshing = refreshing }
    return state
}

@ExperimentalMaterialApi
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    if (!enabled) this else nestedScroll(object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (available.y < 0 && state.pulled > 0f) Offset(0f, state.onPull(available.y)) else Offset.Zero

        // Leftover downward scroll is taken from any source, flings included, whereas Material
        // pulls only on drag.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (available.y > 0) Offset(0f, state.onPull(available.y)) else Offset.Zero

        override suspend fun onPreFling(available: Velocity): Velocity {
            state.onRelease()
            return Velocity.Zero
        }
    })

@ExperimentalMaterialApi
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    scale: Boolean = false
) {
    // Nothing is drawn while the list is only being pulled, whereas Material's indicator also
    // follows the pull before refreshing starts.
    if (refreshing) {
        Box(modifier.background(backgroundColor, CircleShape)) {
            CircularProgressIndicator(Modifier.padding(6.dp), color = contentColor)
        }
    }
}
