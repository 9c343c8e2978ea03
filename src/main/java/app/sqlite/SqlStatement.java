/*
 * BindableStatement for a compiled SQLiteStatement, keeping a typed reference so the statement's
 * own execute methods stay reachable.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatement extends BindableStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }
}
