/*
 * Room database declaration that exposes the DAO for stored scooters.
 */
package com.galmetia.goshare.data.local;

import androidx.room.RoomDatabase;

import app.scooter.data.ScooterDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract ScooterDao scooterDao();

}
