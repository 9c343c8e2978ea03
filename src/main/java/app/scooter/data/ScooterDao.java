/*
 * Data-access contract for stored Scooter rows: reactive reads of all rows and of their count,
 * plus synchronous insert, lookup and delete calls.
 */
package app.scooter.data;

import app.model.Scooter;

import io.reactivex.Flowable;

import java.util.List;

public interface ScooterDao {
    Flowable<List<Scooter>> getAll();

    Flowable<Integer> count();

    long[] insertAll(List<Scooter> scooters);

    void deleteById(String id);

    Scooter findById(String id);

    void deleteAll();
}
