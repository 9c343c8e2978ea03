package zendesk.messaging.android.internal.permissions.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.collections.immutable.ImmutableList

/**
 * Convenience composable that triggers multiple runtime permission requests.
 *
 * Uses [ActivityResultContracts.RequestMultiplePermissions] internally to request all
 * permissions in [permissionsList] in a single system dialog interaction.
 *
 * @param permissionsList The list of [RuntimePermission] entries to request. Each enum entry
 * internally resolves to its Android permission string via [RuntimePermission.permission].
 * @param onResult Invoked when the system returns the result of the permission request.
 * The entry keys are Android permission strings (e.g., [android.Manifest.permission.CAMERA])
 * and the values indicate whether each permission was granted.
 */
@Composable
internal fun RuntimePermissionsHandler(
    permissionsList: ImmutableList<RuntimePermission>,
    onResult: (Set<Map.Entry<String, Boolean>>) -> Unit,
) {
    // The launcher is remembered across recompositions, and its callback passes the result entries
    // straight to onResult.
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissionsResult ->
        onResult(permissionsResult.entries)
    }

    // RequestMultiplePermissions expects these Android permission strings, kept in list order.
    val permissionsArray = permissionsList.map { it.permission }.toTypedArray()

    LaunchedEffect(permissionsList) {
        // An empty list never launches, so no system dialog opens and onResult is not called.
        if (permissionsArray.isNotEmpty()) {
            permissionsLauncher.launch(permissionsArray)
        }
    }
}
