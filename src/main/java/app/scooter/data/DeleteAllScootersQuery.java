/*
 * Room shared statement that removes every row of the Scooter table; ScooterDaoImpl.deleteAll
 * acquires it, runs it inside a transaction and releases it.
 */
package app.scooter.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllScootersQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Scooter";
    }

    protected DeleteAllScootersQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }
}
