package app.scooter.data;

import app.model.Scooter;

/**
 * Binds a Scooter to an INSERT OR REPLACE, so a row whose id already exists is replaced, not
 * duplicated.
 */
public final class ScooterInsertAdapter extends y5.b_2<Scooter> {

    ScooterInsertAdapter(y5.g_2 appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `Scooter` (`id`,`latitude`,`longitude`,`licenseId`,`battery`,`remainingMileage`,`socLevel`,`modelCode`,`serviceId`,`serviceType`,`colorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Parameter indexes 1 to 11 must follow the column order in b(); reordering either side stores
     * values in the wrong columns. Only the three String fields are null-checked, while numeric
     * fields are always bound.
     */
    public final void d(e6.e_2 sqlStatement, Object o) {
        Scooter obj = (Scooter) o;
        if (obj.getId() == null) {
            sqlStatement.h(1);
        } else {
            sqlStatement.i(1, obj.getId());
        }
        sqlStatement.e(2, obj.getLat());
        sqlStatement.e(3, obj.getLng());
        if (obj.getPlate() == null) {
            sqlStatement.h(4);
        } else {
            sqlStatement.i(4, obj.getPlate());
        }
        sqlStatement.g(5, obj.getSoc());
        sqlStatement.e(6, obj.getRemainingMileage());
        sqlStatement.g(7, obj.getSocLevel());
        sqlStatement.g(8, obj.getModelCode());
        if (obj.getServiceId() == null) {
            sqlStatement.h(9);
        } else {
            sqlStatement.i(9, obj.getServiceId());
        }
        sqlStatement.g(10, obj.getServiceType());
        sqlStatement.g(11, obj.getColorCode());
    }
}
