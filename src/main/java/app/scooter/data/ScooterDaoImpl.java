/*
 * Room DAO for the Scooter table. Reads build a RoomSQLiteQuery and map cursor columns to Scooter
 * by name. getAll and count wrap callables in Flowable so the query runs on subscription, while
 * findById runs at once on the calling thread. Writes acquire one of the shared statements built
 * in the constructor, bind it, run it inside a transaction and then release it.
 */
package app.scooter.data;

import android.database.Cursor;

import app.model.Scooter;

import com.galmetia.goshare.data.local.AppDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.List;

final public class ScooterDaoImpl implements ScooterDao {
    public final RoomDatabase database;
    public final ScooterInsertAdapter insertAdapter;
    public final DeleteScooterByIdQuery deleteByIdAdapter;
    public final DeleteAllScootersQuery deleteAllAdapter;

    public ScooterDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ScooterInsertAdapter(database);
        this.deleteByIdAdapter = new DeleteScooterByIdQuery(database);
        this.deleteAllAdapter = new DeleteAllScootersQuery(database);
    }

    public Flowable<List<Scooter>> getAll() {

        // Acquired for each getAll call; ScooterListCallable releases it when it is finalized.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Scooter", 0);

        ScooterListCallable callable = new ScooterListCallable(this, acquire);

        // No RxRoom (room-rxjava2 is not served): one read per subscription, no re-query on table changes.
        return Flowable.fromCallable(callable);
    }

    public Flowable<Integer> count() {
        // Each subscription runs the count once; an empty table gives 0 from COUNT(*).
        return Flowable.fromCallable(new ScooterCountCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Scooter", 0)));
    }

    public long[] insertAll(List<Scooter> scooterList) {
        // Fails fast inside a suspending transaction; the whole batch then runs in one
        // transaction, so a failure on any row rolls back all earlier rows.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long[] ids;

        try {
            SupportSQLiteStatement acquire = this.insertAdapter.acquire();

            try {
                // ids lines up with scooterList by index, each holding the rowid from
                // executeInsert; an empty list gives an empty array and an empty commit.
                ids = new long[scooterList.size()];
                int index = 0;
                for (Scooter scooter : scooterList) {
                    this.insertAdapter.bind(acquire, scooter);
                    long lastInsertId = acquire.executeInsert();
                    ids[index] = lastInsertId;
                    index++;
                }
            } finally {
                // Released even when a bind or insert throws, before the transaction ends.
                this.insertAdapter.release(acquire);
            }
            // Reached only when every row went in; without it, endTransaction rolls the batch
            // back.
            database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    public void deleteById(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByIdAdapter.acquire();
        // A null id binds NULL, and since id = NULL is never true in SQL, nothing is deleted.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();

        // Both paths end the transaction and release the statement; on failure the transaction was
        // never marked successful, so it rolls back before the throwable is rethrown.
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
            this.database.endTransaction();
            this.deleteByIdAdapter.release(acquire);
        } catch (Throwable th) {
            database.endTransaction();
            deleteByIdAdapter.release(acquire);
            throw th;
        }
    }

    public Scooter findById(String str) {
        // One placeholder, bound below before the query runs.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Scooter where id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Scooter scooter;
        Cursor query = this.database.query(acquire);

        try {
            // Columns are looked up by name, so a missing column throws IllegalArgumentException
            // before any row is read.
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
            // Only the first row is read; if no row matches, null is returned.
            if (query.moveToFirst()) {
                // Values are passed by position, so their order must match the Scooter
                // constructor; ScooterListCallable uses the same order.
                scooter = new Scooter(query.getString(columnIndexOrThrow), query.getDouble(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getDouble(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11));
            } else {
                scooter = null;
            }
            return scooter;
        } finally {
            // The cursor is closed and the query released on every path, including a mapping
            // exception.
            query.close();
            acquire.release();
        }
    }

    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Same transaction and release pattern as deleteById, with no argument to bind.
        SupportSQLiteStatement acquire = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
            this.database.endTransaction();
            this.deleteAllAdapter.release(acquire);
        } catch (Throwable th) {
            database.endTransaction();
            deleteAllAdapter.release(acquire);
            throw th;
        }
    }
}
