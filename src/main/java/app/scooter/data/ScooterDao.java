package app.scooter.data;

import app.model.Scooter;

import java.util.List;

/**
 * Data access for the Scooter table; insertAll returns one row id per scooter.
 */
public interface ScooterDao {
    kj.a_2<List<Scooter>> getAll();

    kj.a_2<Integer> count();

    long[] insertAll(List<Scooter> scooters);

    void deleteById(String id);

    Scooter findById(String id);

    void deleteAll();
}
