package zendesk.messaging.android.internal.permissions.compose

import android.Manifest
import com.galmetia.goshare.R

/**
 * Represents the runtime permissions that the Messaging SDK supports.
 *
 * @property permission The Android permission string (e.g., [android.Manifest.permission.CAMERA]).
 * @property rationaleResId The string resource ID for the permission rationale, or `null` if no rationale is needed.
 */
internal enum class RuntimePermission (
    internal val permission: String,
    val rationaleResId: Int? = null,
) {
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
    CAMERA(Manifest.permission.CAMERA),
    /**
     * This is the only entry with a rationale string. Permission strings must stay unique because
     * getRuntimePermission returns the first match.
     */
    READ_EXTERNAL_STORAGE(
        permission = Manifest.permission.READ_EXTERNAL_STORAGE,
        rationaleResId = R.string.zuia_attachment_permissions_rationale,
    ),
}
