/*
 * Room shared statement that deletes the Scooter row with a given id; ScooterDaoImpl.deleteById
 * binds the id, or NULL, to its single placeholder before running it.
 */
package app.scooter.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteScooterByIdQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Scooter WHERE id = ?";
    }

    protected DeleteScooterByIdQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }
}
