/*
 * Runnable that deletes the animation zip file, ignoring whether a file was there, and then clears
 * holiday event files.
 */
package app.home;

import app.util.AppUtils;

import java.io.File;

public final class CacheClearTask implements Runnable {
    @Override
    public final void run() {
        File file = new File(AppUtils.INSTANCE.getAnimZipPath());
        file.delete();
        AppUtils.clearHolidayEventFiles();
    }
}
