/*
 * Supplies a typed package-info flag for the API 33 PackageManager overloads and reads a
 * PendingIntent stored under the "dialog.intent" extra.
 */
package app.packagemanager;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
public final class PackageFlags {

    @NonNull
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    /**
     * Uses the class-typed getParcelable, so the result is null when the key is absent.
     */
    public static @Nullable Object getDialogIntent(@NonNull Bundle extras) {
        return extras.getParcelable("dialog.intent", PendingIntent.class);
    }

}
