package com.galmetia.goshare.data.local;

import app.room.concurrent.AppDatabase2;

import app.scooter.data.ScooterDao;

/**
 * Database whose only DAO is scooterDao; AppDatabase_Impl supplies the implementation.
 */
public abstract class AppDatabase extends AppDatabase2 {

    public abstract ScooterDao scooterDao();

}
