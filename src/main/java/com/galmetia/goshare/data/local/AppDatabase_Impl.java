/*
 * Implements the Room database with a single Scooter table at schema version 1. On first open, the
 * open helper creates the table and records the schema hash, then checks the live table against
 * the expected columns. The invalidation tracker watches Scooter so observers learn of writes,
 * clearAllTables empties the table, and the DAO is created lazily and shared.
 */
package com.galmetia.goshare.data.local;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.scooter.data.ScooterDao;
import app.scooter.data.ScooterDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile ScooterDaoImpl scooterDaoImpl;

    @NonNull
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so Scooter is the only table tracked.
        var shadowTables = new HashMap<String, String>(0);
        var viewTables = new HashMap<String, Set<String>>(0);

        return new InvalidationTracker(this, shadowTables, viewTables, "Scooter");
    }

    @NonNull
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 1; the first hash passed after the delegate must equal the value written
        // to room_master_table below, because Room compares the two when it opens an existing
        // file.
        var _r0 = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Column names, types and nullability must stay in step with the map in
                // onValidateSchema, or validation fails on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Scooter` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `licenseId` TEXT, `battery` INTEGER NOT NULL, `remainingMileage` REAL NOT NULL, `socLevel` INTEGER NOT NULL, `modelCode` INTEGER NOT NULL, `serviceId` TEXT, `serviceType` INTEGER NOT NULL, `colorCode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in a single fixed row so that a later open can
                // compare it with the hash this code expects.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa746314042b32ac45b41db7125e6f3b')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Scooter`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // Prepares invalidation tracking on each opened database so that later writes to
                // Scooter can be detected.
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Column arguments are name, type, not-null, primary-key position, default value
                // and a final flag; only id has a key position (1), and only licenseId and
                // serviceId may be null, matching the CREATE TABLE text.
                var _columnsScooter = new HashMap<String, TableInfo.Column>(11);
                _columnsScooter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsScooter.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsScooter.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsScooter.put("licenseId", new TableInfo.Column("licenseId", "TEXT", false, 0, null, 1));
                _columnsScooter.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, 1));
                _columnsScooter.put("remainingMileage", new TableInfo.Column("remainingMileage", "REAL", true, 0, null, 1));
                _columnsScooter.put("socLevel", new TableInfo.Column("socLevel", "INTEGER", true, 0, null, 1));
                _columnsScooter.put("modelCode", new TableInfo.Column("modelCode", "INTEGER", true, 0, null, 1));
                _columnsScooter.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, 1));
                _columnsScooter.put("serviceType", new TableInfo.Column("serviceType", "INTEGER", true, 0, null, 1));
                _columnsScooter.put("colorCode", new TableInfo.Column("colorCode", "INTEGER", true, 0, null, 1));

                // The foreign-key and index sets are empty, so the live table must have none
                // either, because TableInfo equality compares them too.
                var _foreignKeysScooter = new HashSet<TableInfo.ForeignKey>(0);

                var _indicesScooter = new HashSet<TableInfo.Index>(0);

                var _infoScooter = new TableInfo("Scooter", _columnsScooter, _foreignKeysScooter, _indicesScooter);

                var _existingScooter = TableInfo.read(_db, "Scooter");
                // Any difference in columns, keys or indices yields an invalid result whose
                // message prints both the expected and the found description.
                if (!_infoScooter.equals(_existingScooter)) {
                    return new RoomOpenHelper.ValidationResult(false, "Scooter(com.galmetia.goshare.data.model.Scooter).\n"
                            + " Expected:\n" + _infoScooter + "\n"
                            + " Found:\n" + _existingScooter);
                }

                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fa746314042b32ac45b41db7125e6f3b", "37b0e81080f920bcd340551538f65e54");

        Context context = config.context;
        // The configured factory builds the SQLite helper with this callback, so schema creation
        // and checks run when a connection is first opened.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(config.name).callback(_r0).build());
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction, so a failure rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Scooter`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pages back to the main
            // file; VACUUM is skipped while an enclosing transaction is open, because SQLite
            // refuses to run it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ScooterDao scooterDao() {
        // Double-checked creation on the volatile field gives one DAO per database instance, and
        // the common path takes no lock.
        if (scooterDaoImpl != null) {
            return scooterDaoImpl;
        }

        synchronized (this) {
            if (scooterDaoImpl == null) {
                scooterDaoImpl = new ScooterDaoImpl(this);
            }
            return scooterDaoImpl;
        }
    }

}
