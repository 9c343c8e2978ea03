/*
 * Adapts an SQLiteDatabase to the SupportDatabase interface for raw SQL and queries. Queries go
 * through QueryCursorFactory, which lets the SupportQuery bind its own arguments when the cursor
 * is built. For that reason, the argument array handed to SQLite is always empty.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import supportdb.SimpleSupportQuery;
import supportdb.SupportDatabase;
import supportdb.SupportQuery;

public final class FrameworkDatabase implements SupportDatabase {
    public final SQLiteDatabase database;
    public static final String[] EMPTY_ARGS = new String[0];

    public FrameworkDatabase(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    public final void execSql(String str) {
        this.database.execSQL(str);
    }

    @Override
    public final void close() {
        this.database.close();
    }

    public final Cursor query(SupportQuery supportQuery) {
        QueryCursorFactory queryCursorFactory = new QueryCursorFactory(supportQuery);
        String sql = supportQuery.getSql();
        String[] strArr = EMPTY_ARGS;
        return this.database.rawQueryWithFactory(queryCursorFactory, sql, strArr, null);
    }

    /**
     * A plain string query becomes a SimpleSupportQuery with null arguments.
     */
    public final Cursor query(String str) {
        return query(new SimpleSupportQuery(str, null));
    }
}
