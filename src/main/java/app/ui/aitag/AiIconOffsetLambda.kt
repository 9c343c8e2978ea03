package app.ui.aitag

import androidx.compose.ui.layout.Placeable

/**
 * 將 AI 圖示 Placeable 定位在 X=0、Y=offsetX 的放置區塊。
 * 作為圖示 layout 修飾符的放置結果回傳，讓圖示與文字行垂直置中。
 */
class AiIconOffsetLambda(
    val placeable: Placeable,
    val offsetX: Int
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * offsetX is used as the y coordinate; the icon always sits at x = 0.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // 將圖示 Placeable 定位到指定的垂直偏移量。
        with(scope) { placeable.place(0, offsetX) }
    }
}
