/*
 * Opens the app's SQLite database through SQLiteOpenHelper and exposes it as a SupportDatabase. A
 * shared one-slot FrameworkDatabase array caches the wrapper for the current connection; the
 * corruption handler, getDatabase and close all read or clear it. getSupportDatabase opens a
 * writable database, and if an upgrade or downgrade ran during that open, it closes and opens
 * again. onCreate builds the schema and stores the identity hash. onOpen checks that hash or
 * validates the schema, then sets up the invalidation tracker, but only if it is not yet
 * initialized.
 */
package app.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;

import com.galmetia.goshare.data.local.AppDatabaseOpenCallback;

import room.BaseDatabase;
import app.room.concurrent.DatabaseConfig;
import app.room.concurrent.InvalidationTracker;

import supportdb.SimpleSupportQuery;
import supportdb.SupportDatabase;
import supportdb.SupportOpenHelperFactory;

import java.util.List;

public final class SupportOpenHelper implements SupportOpenHelperFactory {
    public final OpenHelper helper;

    /**
     * Every lifecycle callback goes through the shared wrapper slot before it forwards to the
     * callback object, which is cast to DatabaseConfig for create and open.
     */
    public static final class OpenHelper extends SQLiteOpenHelper {
        /**
         * Set by onUpgrade and onDowngrade during getWritableDatabase and cleared at the start of
         * each openDatabase call; while it is set, onOpen does nothing.
         */
        public boolean migrating;
        /**
         * One-element array shared with the corruption handler, which captures it before this
         * field is assigned. It holds the wrapper for the current connection, or null after close.
         */
        public final FrameworkDatabase[] databases;
        public final OpenHelperCallback callback;

        public OpenHelper(Context context, String str, FrameworkDatabase[] frameworkDatabaseArr, OpenHelperCallback openHelperCallback) {
            // The helper's schema version comes from the callback.
            super(context, str, null, openHelperCallback.version, new DatabaseErrorHandler() {
                @Override
                public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
                    // Same rebuild rule as getDatabase: a new wrapper is made when the slot is
                    // empty or wraps a different connection.
                    FrameworkDatabase frameworkDatabase = frameworkDatabaseArr[0];
                    if (frameworkDatabase == null || frameworkDatabase.database != sQLiteDatabase) {
                        frameworkDatabaseArr[0] = new FrameworkDatabase(sQLiteDatabase);
                    }
                    FrameworkDatabase corrupted = frameworkDatabaseArr[0];
                    openHelperCallback.getClass();
                    Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + corrupted.database.getPath());
                    SQLiteDatabase db = corrupted.database;
                    // A closed database can only lose its main file. For an open one, the attached
                    // list, which includes the main database, is read before closing, and each
                    // listed path is deleted.
                    if (!db.isOpen()) {
                        OpenHelperCallback.deleteDatabaseFile(db.getPath());
                    } else {
                        List<Pair<String, String>> attachedDbs = null;
                        try {
                            try {
                                attachedDbs = db.getAttachedDbs();
                            } catch (SQLiteException e) {
                                // Without the attached list only the main file is deleted below.
                            }
                            // Because the deletes sit in finally, the files are removed even if
                            // closing throws.
                            corrupted.close();
                        } finally {
                            if (attachedDbs != null) {
                                for (Pair<String, String> pair : attachedDbs) {
                                    OpenHelperCallback.deleteDatabaseFile(pair.second);
                                }
                            } else {
                                OpenHelperCallback.deleteDatabaseFile(db.getPath());
                            }
                        }
                    }
                }
            });
            this.callback = openHelperCallback;
            this.databases = frameworkDatabaseArr;
        }

        /**
         * Returns the cached wrapper when it still wraps this exact connection, otherwise replaces
         * it. For example, after close() empties the slot, the next callback gets a fresh wrapper.
         */
        public final FrameworkDatabase getDatabase(SQLiteDatabase sQLiteDatabase) {
            FrameworkDatabase[] frameworkDatabaseArr = this.databases;
            FrameworkDatabase frameworkDatabase = frameworkDatabaseArr[0];
            if (frameworkDatabase == null || frameworkDatabase.database != sQLiteDatabase) {
                frameworkDatabaseArr[0] = new FrameworkDatabase(sQLiteDatabase);
            }
            return frameworkDatabaseArr[0];
        }

        @Override
        public final synchronized void close() {
            super.close();
            // Clearing the slot after the framework close keeps no wrapper of the closed
            // connection cached.
            this.databases[0] = null;
        }

        public final synchronized SupportDatabase openDatabase() {
            // The flag is cleared before each open. The recursion below stops because the second
            // open finds the version already updated, so it runs no migration and onOpen does its
            // full checks.
            this.migrating = false;
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // A migration ran while opening; reopen to get a clean connection.
            if (this.migrating) {
                close();
                return openDatabase();
            }
            return getDatabase(writableDatabase);
        }

        @Override
        public final void onConfigure(SQLiteDatabase sQLiteDatabase) {
            // Fills the wrapper slot before onCreate, onUpgrade or onOpen runs for this
            // connection.
            getDatabase(sQLiteDatabase);
            this.callback.getClass();
        }

        @Override
        public final void onCreate(SQLiteDatabase sQLiteDatabase) {
            FrameworkDatabase frameworkDatabase = getDatabase(sQLiteDatabase);
            DatabaseConfig config = (DatabaseConfig) this.callback;
            config.getClass();
            // Counts tables other than android_metadata to tell a fresh file from a pre-filled
            // one. A count of 0 means nothing existed before this create, so validation is
            // skipped.
            Cursor cursor = frameworkDatabase.query("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
            boolean isEmptySchema;
            try {
                isEmptySchema = cursor.moveToFirst() && cursor.getInt(0) == 0;
            } finally {
                cursor.close();
            }
            DatabaseConfig.Delegate delegate = config.delegate;
            ((AppDatabaseOpenCallback) delegate).getClass();
            // IF NOT EXISTS lets a pre-filled file keep its tables, which are then validated
            // below. INSERT OR REPLACE keeps a single row with id 42 that holds the current hash.
            frameworkDatabase.execSql("CREATE TABLE IF NOT EXISTS `Scooter` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `licenseId` TEXT, `battery` INTEGER NOT NULL, `remainingMileage` REAL NOT NULL, `socLevel` INTEGER NOT NULL, `modelCode` INTEGER NOT NULL, `serviceId` TEXT, `serviceType` INTEGER NOT NULL, `colorCode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            frameworkDatabase.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            frameworkDatabase.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa746314042b32ac45b41db7125e6f3b')");
            // A database that already had tables must match the expected schema.
            if (!isEmptySchema) {
                DatabaseConfig.ValidationResult result = delegate.validate(frameworkDatabase);
                if (!result.isValid) {
                    throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.message);
                }
            }
            config.updateIdentity(frameworkDatabase);
            BaseDatabase appDatabase = ((AppDatabaseOpenCallback) delegate).appDatabase;
            List<BaseDatabase.Callback> callbacks = appDatabase.callbacks;
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    appDatabase.callbacks.get(i).getClass();
                }
            }
        }

        @Override
        public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            this.migrating = true;
            ((DatabaseConfig) this.callback).onUpgrade(getDatabase(sQLiteDatabase), i, i2);
        }

        @Override
        public final void onOpen(SQLiteDatabase sQLiteDatabase) {
            // Skipped while migrating; the reopen in openDatabase then runs these checks on the
            // migrated file.
            if (!this.migrating) {
                OpenHelperCallback openHelperCallback = this.callback;
                FrameworkDatabase frameworkDatabase = getDatabase(sQLiteDatabase);
                DatabaseConfig config = (DatabaseConfig) openHelperCallback;
                config.getClass();
                Cursor cursor = frameworkDatabase.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
                boolean hasMasterTable;
                try {
                    hasMasterTable = cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                }
                if (hasMasterTable) {
                    // When the master table exists, the stored hash must equal one of the two
                    // accepted values, or opening fails.
                    Cursor hashCursor = frameworkDatabase.query(new SimpleSupportQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null));
                    String identityHash;
                    try {
                        if (hashCursor.moveToFirst()) {
                            identityHash = hashCursor.getString(0);
                        } else {
                            // A missing row gives a null hash, which matches neither value and so
                            // throws below.
                            identityHash = null;
                        }
                    } finally {
                        hashCursor.close();
                    }
                    if (!"fa746314042b32ac45b41db7125e6f3b".equals(identityHash)
                            && !"37b0e81080f920bcd340551538f65e54".equals(identityHash)) {
                        throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number.");
                    }
                } else {
                    // A file without the master table must pass schema validation before its
                    // identity is stored.
                    DatabaseConfig.ValidationResult result = config.delegate.validate(frameworkDatabase);
                    if (!result.isValid) {
                        throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.message);
                    }
                    config.updateIdentity(frameworkDatabase);
                }
                AppDatabaseOpenCallback openCallback = (AppDatabaseOpenCallback) config.delegate;
                // The app database is pointed at this wrapper before the tracker is set up on it.
                openCallback.appDatabase.database = frameworkDatabase;
                InvalidationTracker tracker = openCallback.appDatabase.invalidationTracker;
                // Holding the tracker's lock and checking initialized makes this setup run at most
                // once; a later attempt only logs an error.
                synchronized (tracker) {
                    if (tracker.initialized) {
                        Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
                    } else {
                        frameworkDatabase.execSql("PRAGMA temp_store = MEMORY;");
                        frameworkDatabase.execSql("PRAGMA recursive_triggers='ON';");
                        frameworkDatabase.execSql("CREATE TEMP TABLE room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                        tracker.syncTriggers(frameworkDatabase);
                        // Compiled on this connection; the statement resets every invalidated flag
                        // from 1 to 0.
                        tracker.cleanupStatement = new SqlStatement(frameworkDatabase.database.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1 "));
                        tracker.initialized = true;
                    }
                }
                List<BaseDatabase.Callback> callbacks = openCallback.appDatabase.callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        openCallback.appDatabase.callbacks.get(i).getClass();
                    }
                }
                config.configuration = null;
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            // Sets migrating before forwarding, so the onOpen that follows in the same
            // getWritableDatabase call is skipped.
            this.migrating = true;
            this.callback.onUpgrade(getDatabase(sQLiteDatabase), i, i2);
        }
    }

    public SupportOpenHelper(Context context, String str, OpenHelperCallback openHelperCallback) {
        // Each instance gets its own empty one-slot array, shared by the helper and its corruption
        // handler.
        this.helper = new OpenHelper(context, str, new FrameworkDatabase[1], openHelperCallback);
    }

    @Override
    public final void setWriteAheadLogging(boolean z) {
        this.helper.setWriteAheadLoggingEnabled(z);
    }

    @Override
    public final SupportDatabase getSupportDatabase() {
        // Each call goes through openDatabase, so it may run creation, migration and the open
        // checks.
        return this.helper.openDatabase();
    }

    @Override
    public final String getDatabaseName() {
        return this.helper.getDatabaseName();
    }
}
