/*
 * Immutable data for one image cell: its image sources, text, error and pending status, actions,
 * colors, direction and token; every property has a default.
 */
package imagecell

import action.MessageAction
import android.net.Uri
import androidx.annotation.ColorInt

public data class ImageCellState @JvmOverloads internal constructor(
    val uri: Uri? = null,
    val localUri: Uri? = null,
    val imageType: String? = null,
    val messageText: String? = "",
    val isError: Boolean = false,
    val isPending: Boolean = false,
    val actions: List<MessageAction>? = null,
    @ColorInt val textColor: Int = 0,
    @ColorInt val errorColor: Int = 0,
    @ColorInt val errorBackgroundColor: Int = 0,
    @ColorInt val backgroundColor: Int = 0,
    @ColorInt val actionColor: Int = 0,
    @ColorInt val actionTextColor: Int = 0,
    val errorText: String? = "",
    val imageCellDirection: ImageCellDirection = ImageCellDirection.INBOUND_SINGLE,
    val authorizationToken: String? = null
)
