package app.scooter.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

/**
 * Returns the row count. A cursor with no row or a NULL first column raises
 * EmptyResultSetException instead of returning null.
 */
public final class ScooterCountCallable implements Callable<Integer> {
    public final ScooterDaoImpl repository;
    public final y5.i_2 statement;

    public ScooterCountCallable(ScooterDaoImpl repository, y5.i_2 roomSQLiteQuery) {
        this.repository = repository;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Integer call() {
        Cursor query = repository.database.g(statement);
        try {
            Integer num = null;
            if (query.moveToFirst() && !query.isNull(0)) {
                num = query.getInt(0);
            }
            if (num != null) {
                return num;
            }
            throw new EmptyResultSetException("Query returned empty result set: " + statement.a);
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.j();
    }
}
