/*
 * Opens a database through SupportOpenHelper with a preparation step: getWritableDatabase holds
 * the instance lock and calls prepareDatabase only while prepared is false, setting the flag once
 * that call returns.
 */
package app.room.concurrent;

import java.io.File;

import support.SupportDatabase;
import support.SupportOpenHelper;

public final class CopyOpenHelper implements SupportOpenHelper {
    public DatabaseConfiguration databaseConfiguration;
    public boolean prepared;

    @Override
    public final synchronized SupportDatabase getWritableDatabase() {
        if (!this.prepared) {
            prepareDatabase();
            this.prepared = true;
        }
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }

    public final void prepareDatabase() {
        getDatabaseName();
        throw null;
    }

    public final void copyDatabaseFile(File file) {
        // Every call throws IllegalStateException, whatever file is passed.
        throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }
}
