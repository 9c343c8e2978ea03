package app.scooter.data;

import android.database.Cursor;

import app.model.Scooter;

import com.galmetia.goshare.data.local.AppDatabase;

import java.util.List;

/**
 * The statement adapters are created once and shared by every call on this instance.
 */
final public class ScooterDaoImpl implements ScooterDao {
    public final y5.g_2 database;
    public final ScooterInsertAdapter insertAdapter;
    public final DeleteScooterByIdQuery deleteByIdAdapter;
    public final DeleteAllScootersQuery deleteAllAdapter;

    public ScooterDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ScooterInsertAdapter(database);
        this.deleteByIdAdapter = new DeleteScooterByIdQuery(database);
        this.deleteAllAdapter = new DeleteAllScootersQuery(database);
    }

    public kj.a_2 getAll() {

        // There are zero placeholders. The statement is kept by the callable for its whole
        // lifetime, not released after one run.
        y5.i_2 acquire = y5.i_2.c(0, "SELECT * FROM Scooter");

        ScooterListCallable callable = new ScooterListCallable(this, acquire);

        return new kj.a_2<>(new y5.j_2(callable));
    }

    public kj.a_2 count() {
        return new kj.a_2<>(new y5.j_2(new ScooterCountCallable(this, y5.i_2.c(0, "SELECT COUNT(*) FROM Scooter"))));
    }

    /**
     * All rows are written inside one transaction. setTransactionSuccessful is reached only after
     * every insert succeeds, and any throw skips it.
     */
    public long[] insertAll(List<Scooter> scooterList) {
        this.database.b();
        this.database.c();
        long[] ids;

        try {
            e6.e_2 acquire = this.insertAdapter.a();

            try {
                // ids[k] is the row id returned for scooterList.get(k); an empty list gives an
                // empty array.
                ids = new long[scooterList.size()];
                int index = 0;
                for (Scooter scooter : scooterList) {
                    this.insertAdapter.d(acquire, scooter);
                    long lastInsertId = acquire.b.executeInsert();
                    ids[index] = lastInsertId;
                    index++;
                }
            } finally {
                // c(acquire) runs whether or not an insert throws.
                this.insertAdapter.c(acquire);
            }
            ((e6.a_2) database.c.b()).a.setTransactionSuccessful();
        } finally {
            // This runs on every exit, after setTransactionSuccessful on the success path.
            this.database.f();
        }

        return ids;
    }

    /**
     * A null id takes its own binding branch. An id with no matching row deletes nothing and
     * raises no error.
     */
    public void deleteById(String str) {
        this.database.b();
        e6.e_2 acquire = this.deleteByIdAdapter.a();
        if (str == null) {
            acquire.h(1);
        } else {
            acquire.i(1, str);
        }
        this.database.c();

        try {
            // The affected-row count is discarded, so callers cannot tell whether a row existed.
            acquire.b.executeUpdateDelete();
            ((e6.a_2) database.c.b()).a.setTransactionSuccessful();
            this.database.f();
            this.deleteByIdAdapter.c(acquire);
        } catch (Throwable th) {
            database.f();
            deleteByIdAdapter.c(acquire);
            throw th;
        }
    }

    /**
     * Returns null when no row matches, and only the first matching row is read.
     */
    public Scooter findById(String str) {
        y5.i_2 acquire = y5.i_2.c(1, "SELECT * FROM Scooter where id = ?");
        if (str == null) {
            acquire.h(1);
        } else {
            acquire.i(1, str);
        }
        this.database.b();
        Scooter scooter;
        Cursor query = this.database.g(acquire);

        try {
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
            if (query.moveToFirst()) {
                scooter = new Scooter(query.getString(columnIndexOrThrow), query.getDouble(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getDouble(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11));
            } else {
                scooter = null;
            }
            return scooter;
        } finally {
            query.close();
            // Unlike getAll, this statement serves a single query, so j() runs right after the
            // cursor closes.
            acquire.j();
        }
    }

    /**
     * Same transaction and cleanup pattern as deleteById, without a parameter to bind.
     */
    public void deleteAll() {
        this.database.b();
        e6.e_2 acquire = this.deleteAllAdapter.a();
        this.database.c();
        try {
            acquire.b.executeUpdateDelete();
            ((e6.a_2) database.c.b()).a.setTransactionSuccessful();
            this.database.f();
            this.deleteAllAdapter.c(acquire);
        } catch (Throwable th) {
            database.f();
            deleteAllAdapter.c(acquire);
            throw th;
        }
    }
}
