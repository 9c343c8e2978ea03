/*
 * Cursor factory that lets a SupportQuery bind its own arguments onto the compiled SQLiteQuery
 * right before the cursor is built.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import supportdb.SupportQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportQuery query;

    public QueryCursorFactory(SupportQuery supportQuery) {
        this.query = supportQuery;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        // Binding must happen here, before the SQLiteCursor runs the query, because
        // FrameworkDatabase passes SQLite no selection arguments.
        this.query.bindArgs(new BindableStatement(sQLiteQuery));
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}
