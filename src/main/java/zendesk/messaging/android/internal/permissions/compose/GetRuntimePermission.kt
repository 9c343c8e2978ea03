@file:JvmName("RuntimePermissionKt")

package zendesk.messaging.android.internal.permissions.compose

/**
 * Maps an Android permission string to the corresponding [RuntimePermission] enum value.
 *
 * @param permission The Android permission string to look up (e.g., [android.Manifest.permission.CAMERA]).
 * @return The corresponding [RuntimePermission], or `null` if the permission is not recognized by the SDK.
 */
internal fun getRuntimePermission(permission: String) : RuntimePermission? {
    // Scans entries in declaration order. An unknown or empty string yields null, and a duplicated
    // string resolves to the first entry.
    return RuntimePermission.entries.firstOrNull { it.permission == permission }
}
