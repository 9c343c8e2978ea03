package app.scooter.data;

import android.database.Cursor;

import app.model.Scooter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every Scooter row. Each call() runs the query again and returns a new list.
 */
public final class ScooterListCallable implements Callable<List<Scooter>> {
    public final ScooterDaoImpl repository;
    public final y5.i_2 statement;

    public ScooterListCallable(ScooterDaoImpl repository, y5.i_2 roomSQLiteQuery) {
        this.repository = repository;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<Scooter> call() {
        Cursor query = repository.database.g(statement);
        try {
            // Indexes are resolved by name once, before the loop, so column order in the table
            // does not matter here.
            int columnIndexOrThrow = a5.a_2.v(query, "id");
            int columnIndexOrThrow2 = a5.a_2.v(query, "latitude");
            int columnIndexOrThrow3 = a5.a_2.v(query, "longitude");
            int columnIndexOrThrow4 = a5.a_2.v(query, "licenseId");
            int columnIndexOrThrow5 = a5.a_2.v(query, "battery");
            int columnIndexOrThrow6 = a5.a_2.v(query, "remainingMileage");
            int columnIndexOrThrow7 = a5.a_2.v(query, "socLevel");
            int columnIndexOrThrow8 = a5.a_2.v(query, "modelCode");
            int columnIndexOrThrow9 = a5.a_2.v(query, "serviceId");
            int columnIndexOrThrow10 = a5.a_2.v(query, "serviceType");
            int columnIndexOrThrow11 = a5.a_2.v(query, "colorCode");
            // The list is sized from the row count; an empty table yields an empty list, never
            // null.
            List<Scooter> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Constructor arguments follow the same column order as the insert adapter's
                // column list.
                arrayList.add(new Scooter(query.getString(columnIndexOrThrow), query.getDouble(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getDouble(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            // The cursor is closed even when building a row throws.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.j();
    }
}
