/*
 * Builds the real AppDatabase under Robolectric with main-thread queries allowed, so DAO calls and
 * blockingFirst reads on its Rx streams run inline. It inserts two scooters, then re-inserts one
 * with the same id to show replacement. Finally it deletes rows, first by id and then all at once.
 */
package com.galmetia.goshare.data.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import java.util.Arrays;

import app.model.Scooter;
import app.scooter.data.ScooterDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scooter cache on Room: "goshare.db", table Scooter, insert-or-replace by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    @Test
    public void scootersAreCachedReplacedAndDeleted() {
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "goshare.db")
                .allowMainThreadQueries().build();
        ScooterDao dao = db.scooterDao();
        // The fifth argument is what getSoc returns (80 here, 20 after the replacement). The
        // fourth is the plate, which may be null, as in b.
        Scooter a = new Scooter("s1", 25.03, 121.56, "ABC-123", 80, 30.5, 3, 2, "svc", 1, 4);
        Scooter b = new Scooter("s2", 25.04, 121.57, null, 50, 12.0, 2, 2, null, 1, 0);
        // The first two inserts into an empty table return row ids 1 and 2.
        assertArrayEquals(new long[]{1, 2}, dao.insertAll(Arrays.asList(a, b)));
        assertEquals(Integer.valueOf(2), dao.count().blockingFirst());

        // Reusing id s1 replaces that row, so the count stays at 2 and soc now reads 20.
        dao.insertAll(Arrays.asList(new Scooter("s1", 25.05, 121.58, "ABC-123", 20, 5.0, 1, 2, "svc", 1, 4)));
        assertEquals(Integer.valueOf(2), dao.count().blockingFirst());
        assertEquals(20, dao.findById("s1").getSoc());
        assertNull(dao.findById("s2").getPlate());

        dao.deleteById("s2");
        assertNull(dao.findById("s2"));
        // getAll and count are Rx streams, and blockingFirst takes their current value.
        assertEquals(1, dao.getAll().blockingFirst().size());
        dao.deleteAll();
        assertEquals(Integer.valueOf(0), dao.count().blockingFirst());
        // Closes the database so its connection does not outlive the test.
        db.close();
    }
}
