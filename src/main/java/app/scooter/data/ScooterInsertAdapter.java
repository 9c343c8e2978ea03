/*
 * Room insertion adapter for Scooter: it holds the INSERT OR REPLACE statement and binds one
 * Scooter's eleven fields to its placeholders. ScooterDaoImpl.insertAll acquires the statement
 * once, then calls bind and executeInsert for each row.
 */
package app.scooter.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Scooter;

public final class ScooterInsertAdapter extends EntityInsertionAdapter<Scooter> {

    ScooterInsertAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique or primary key and inserts the new
        // one in its place.
        return "INSERT OR REPLACE INTO `Scooter` (`id`,`latitude`,`longitude`,`licenseId`,`battery`,`remainingMileage`,`socLevel`,`modelCode`,`serviceId`,`serviceType`,`colorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final void bind(SupportSQLiteStatement sqlStatement, Scooter obj) {
        // Placeholders are 1-based and follow the column list in createQuery; the three String
        // fields bind NULL when absent, and the numeric fields are always bound.
        if (obj.getId() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, obj.getId());
        }
        sqlStatement.bindDouble(2, obj.getLat());
        sqlStatement.bindDouble(3, obj.getLng());
        if (obj.getPlate() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, obj.getPlate());
        }
        // getSoc fills the battery column, just as getPlate fills licenseId above.
        sqlStatement.bindLong(5, obj.getSoc());
        sqlStatement.bindDouble(6, obj.getRemainingMileage());
        sqlStatement.bindLong(7, obj.getSocLevel());
        sqlStatement.bindLong(8, obj.getModelCode());
        if (obj.getServiceId() == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, obj.getServiceId());
        }
        sqlStatement.bindLong(10, obj.getServiceType());
        sqlStatement.bindLong(11, obj.getColorCode());
    }
}
