/*
 * Runs the SELECT * query from ScooterDaoImpl.getAll on each call and maps every cursor row to a
 * Scooter, in cursor order. Column indexes are resolved by name once per call, and the cursor is
 * closed whether mapping succeeds or throws. The same query object serves every call and goes back
 * to Room's pool only in finalize.
 */
package app.scooter.data;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.model.Scooter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScooterListCallable implements Callable<List<Scooter>> {
    public final ScooterDaoImpl repository;
    public final RoomSQLiteQuery statement;

    public ScooterListCallable(ScooterDaoImpl repository, RoomSQLiteQuery roomSQLiteQuery) {
        this.repository = repository;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<Scooter> call() {
        Cursor query = repository.database.query(statement);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "licenseId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "battery");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "remainingMileage");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "socLevel");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "modelCode");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "serviceId");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "serviceType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "colorCode");
            // Presized to the row count; an empty table gives an empty list, not null.
            List<Scooter> arrayList = new ArrayList<>(query.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0.
            while (query.moveToNext()) {
                // Arguments are passed by position, so their order must match the Scooter
                // constructor; it is the same order as in findById.
                arrayList.add(new Scooter(query.getString(columnIndexOrThrow), query.getDouble(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getDouble(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
