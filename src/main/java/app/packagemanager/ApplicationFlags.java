/*
 * Builds the typed flag objects that the API 33 PackageManager overloads require: application
 * lookups ask for metadata, and resolve lookups pass a raw flag value unchanged.
 */
package app.packagemanager;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
public final class ApplicationFlags {

    @NonNull
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    @NonNull
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(131072L);
    }

}
