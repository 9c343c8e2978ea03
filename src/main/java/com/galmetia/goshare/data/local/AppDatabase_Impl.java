package com.galmetia.goshare.data.local;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import app.sqlite.FrameworkDatabase;
import app.framework.FrameworkOpenHelper;
import app.room.concurrent.DatabaseConfig;
import app.room.concurrent.DatabaseSettings;
import app.room.concurrent.InvalidationTracker;
import app.schema.TableSchema;

import app.scooter.data.ScooterDao;
import app.scooter.data.ScooterDaoImpl;

import app.sqlite.SupportOpenHelperFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database: tracks changes to the Scooter table and, on open, checks that the table on
 * disk matches the expected schema.
 */
public final class AppDatabase_Impl extends AppDatabase {

    public volatile ScooterDaoImpl scooterDaoImpl;

    @NonNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so only Scooter is tracked.
        var shadowTables = new HashMap<String, String>(0);
        var viewTables = new HashMap<String, Set<String>>(0);

        return new InvalidationTracker(this, shadowTables, viewTables, "Scooter");
    }

    @NonNull
    @Override
    public final SupportOpenHelperFactory createOpenHelper(@NonNull DatabaseSettings config) {
        // validateSchema returns false with an Expected/Found message when the stored Scooter
        // table differs from the columns below; no foreign keys or indices are expected.
        var _r0 = new DatabaseConfig(config, new DatabaseConfig.OpenCallback() {
            @NonNull
            @Override
            public final DatabaseConfig.SchemaInfo validateSchema(@NonNull FrameworkDatabase _db) {
                // Eleven columns; id is a non-null TEXT primary key at position 1, and licenseId
                // and serviceId are the only nullable columns.
                var _columnsScooter = new HashMap<String, TableSchema.Column>(11);
                _columnsScooter.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
                _columnsScooter.put("latitude", new TableSchema.Column("latitude", "REAL", true, 0, null, 1));
                _columnsScooter.put("longitude", new TableSchema.Column("longitude", "REAL", true, 0, null, 1));
                _columnsScooter.put("licenseId", new TableSchema.Column("licenseId", "TEXT", false, 0, null, 1));
                _columnsScooter.put("battery", new TableSchema.Column("battery", "INTEGER", true, 0, null, 1));
                _columnsScooter.put("remainingMileage", new TableSchema.Column("remainingMileage", "REAL", true, 0, null, 1));
                _columnsScooter.put("socLevel", new TableSchema.Column("socLevel", "INTEGER", true, 0, null, 1));
                _columnsScooter.put("modelCode", new TableSchema.Column("modelCode", "INTEGER", true, 0, null, 1));
                _columnsScooter.put("serviceId", new TableSchema.Column("serviceId", "TEXT", false, 0, null, 1));
                _columnsScooter.put("serviceType", new TableSchema.Column("serviceType", "INTEGER", true, 0, null, 1));
                _columnsScooter.put("colorCode", new TableSchema.Column("colorCode", "INTEGER", true, 0, null, 1));

                var _foreignKeysScooter = new HashSet<TableSchema.ForeignKey>(0);

                var _indicesScooter = new HashSet<TableSchema.Index>(0);

                var _infoScooter = new TableSchema(_columnsScooter, _foreignKeysScooter, _indicesScooter);

                // Read the columns currently in the database
                var _existingColumns = new HashMap<String, TableSchema.Column>();
                Cursor _columnCursor = _db.query("PRAGMA table_info(`Scooter`)");
                try {
                    if (_columnCursor.getColumnCount() > 0) {
                        int nameColumn = _columnCursor.getColumnIndex("name");
                        int typeColumn = _columnCursor.getColumnIndex("type");
                        int notNullColumn = _columnCursor.getColumnIndex("notnull");
                        int primaryKeyColumn = _columnCursor.getColumnIndex("pk");
                        int defaultValueColumn = _columnCursor.getColumnIndex("dflt_value");
                        while (_columnCursor.moveToNext()) {
                            String name = _columnCursor.getString(nameColumn);
                            String type = _columnCursor.getString(typeColumn);
                            // SQLite reports notnull as 0 or 1; pk is the column's 1-based
                            // position in the primary key, or 0 when it is not part of it.
                            boolean notNull = _columnCursor.getInt(notNullColumn) != 0;
                            int primaryKeyPosition = _columnCursor.getInt(primaryKeyColumn);
                            String defaultValue = _columnCursor.getString(defaultValueColumn);
                            _existingColumns.put(name,
                                    new TableSchema.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }
                    }
                } finally {
                    // Cursors are closed in finally blocks so a failing read does not leak them.
                    _columnCursor.close();
                }

                // Read the foreign keys currently in the database
                var _existingForeignKeys = new HashSet<TableSchema.ForeignKey>();
                Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`Scooter`)");
                try {
                    int idColumn = _foreignKeyCursor.getColumnIndex("id");
                    int seqColumn = _foreignKeyCursor.getColumnIndex("seq");
                    int tableColumn = _foreignKeyCursor.getColumnIndex("table");
                    int onDeleteColumn = _foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateColumn = _foreignKeyCursor.getColumnIndex("on_update");
                    ArrayList<TableSchema.ForeignKeyMapping> mappings =
                            TableSchema.readForeignKeyMappings(_foreignKeyCursor);
                    // A composite foreign key spans several rows sharing one id. The row with seq
                    // 0 starts each key, and its from/to columns are collected from all mappings
                    // with that id. Example: ids 0,0,1 with seq 0,1,0 give two keys, the first
                    // with two columns.
                    int count = _foreignKeyCursor.getCount();
                    for (int i = 0; i < count; i++) {
                        _foreignKeyCursor.moveToPosition(i);
                        if (_foreignKeyCursor.getInt(seqColumn) == 0) {
                            int id = _foreignKeyCursor.getInt(idColumn);
                            var fromColumns = new ArrayList<String>();
                            var toColumns = new ArrayList<String>();
                            for (TableSchema.ForeignKeyMapping mapping : mappings) {
                                if (mapping.id == id) {
                                    fromColumns.add(mapping.from);
                                    toColumns.add(mapping.to);
                                }
                            }
                            _existingForeignKeys.add(new TableSchema.ForeignKey(_foreignKeyCursor.getString(tableColumn),
                                    _foreignKeyCursor.getString(onDeleteColumn),
                                    _foreignKeyCursor.getString(onUpdateColumn), fromColumns, toColumns));
                        }
                    }
                } finally {
                    _foreignKeyCursor.close();
                }

                // Read the indices currently in the database; null when they cannot be read
                HashSet<TableSchema.Index> _existingIndices = null;
                Cursor _indexCursor = _db.query("PRAGMA index_list(`Scooter`)");
                try {
                    int nameColumn = _indexCursor.getColumnIndex("name");
                    int originColumn = _indexCursor.getColumnIndex("origin");
                    int uniqueColumn = _indexCursor.getColumnIndex("unique");
                    if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
                        HashSet<TableSchema.Index> indices = new HashSet<>();
                        while (_indexCursor.moveToNext()) {
                            // Only indices created by CREATE INDEX (origin "c") are compared;
                            // those from UNIQUE or PRIMARY KEY constraints are skipped.
                            if (!"c".equals(_indexCursor.getString(originColumn))) {
                                continue;
                            }
                            TableSchema.Index index = TableSchema.readIndex(_db, _indexCursor.getString(nameColumn),
                                    _indexCursor.getInt(uniqueColumn) == 1);
                            // One unreadable index makes the whole found set null rather than
                            // partial.
                            if (index == null) {
                                indices = null;
                                break;
                            }
                            indices.add(index);
                        }
                        _existingIndices = indices;
                    }
                } finally {
                    _indexCursor.close();
                }

                var _existingScooter = new TableSchema(_existingColumns, _existingForeignKeys, _existingIndices);
                if (!_infoScooter.equals(_existingScooter)) {
                    return new DatabaseConfig.SchemaInfo("Scooter(com.galmetia.goshare.data.model.Scooter).\n"
                            + " Expected:\n" + _infoScooter + "\n"
                            + " Found:\n" + _existingScooter, false);
                }

                return new DatabaseConfig.SchemaInfo(null, true);
            }
        });

        Context context = config.context;
        // A null context is rejected before any helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new FrameworkOpenHelper(context, config.name, _r0);
    }

    @Override
    public final ScooterDao scooterDao() {
        // Double-checked lazy creation: the volatile field lets the fast path skip the lock, and
        // the check inside the lock stops two threads from building separate DAOs.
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
