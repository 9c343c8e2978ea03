/*
 * Runs the SELECT COUNT(*) query from ScooterDaoImpl.count on each call and returns the first
 * column of the first row as an Integer. A result with no row or a NULL value throws Room's
 * EmptyResultSetException instead of returning 0.
 */
package app.scooter.data;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

public final class ScooterCountCallable implements Callable<Integer> {
    public final ScooterDaoImpl repository;
    public final RoomSQLiteQuery statement;

    public ScooterCountCallable(ScooterDaoImpl repository, RoomSQLiteQuery roomSQLiteQuery) {
        this.repository = repository;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Integer call() {
        Cursor query = repository.database.query(statement);
        try {
            Integer num = null;
            if (query.moveToFirst() && !query.isNull(0)) {
                num = query.getInt(0);
            }
            if (num != null) {
                return num;
            }
            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
        } finally {
            // Closes the cursor on both the return path and the throw path.
            query.close();
        }
    }

    /**
     * The acquired query goes back to Room's pool only when this object is finalized, so every
     * call before that uses the same query.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
