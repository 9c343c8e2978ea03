package app.scooter.data;

/**
 * The single id placeholder is bound by ScooterDaoImpl.deleteById before execution.
 */
public final class DeleteScooterByIdQuery extends y5.l_2 {
    @Override
    public final String b() {
        return "DELETE FROM Scooter WHERE id = ?";
    }

    protected DeleteScooterByIdQuery(y5.g_2 appDatabase) {
        super(appDatabase);
    }
}
