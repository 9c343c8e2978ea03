/*
 * Wraps an SQLiteProgram so callers can bind arguments by index and close it through Closeable.
 * Each method passes straight to the program.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class BindableStatement implements Closeable {
    public final SQLiteProgram program;

    public BindableStatement(SQLiteProgram sQLiteProgram) {
        this.program = sQLiteProgram;
    }

    /**
     * Binding indexes start at 1, following SQLiteProgram.
     */
    public final void bindBlob(int i, byte[] bArr) {
        this.program.bindBlob(i, bArr);
    }

    @Override
    public final void close() {
        this.program.close();
    }

    public final void bindDouble(int i, double d) {
        this.program.bindDouble(i, d);
    }

    public final void bindLong(int i, long j) {
        this.program.bindLong(i, j);
    }

    public final void bindNull(int i) {
        this.program.bindNull(i);
    }

    public final void bindString(int i, String str) {
        this.program.bindString(i, str);
    }
}
