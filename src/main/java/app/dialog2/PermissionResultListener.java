/*
 * Callback type taking a fragment, a permission name and integer results.
 */
package app.dialog2;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface PermissionResultListener {
    void onPermissionResult(Fragment fragment, String permission, List<Integer> list);
}
