package app.scooter.data;

/**
 * There is no WHERE clause, so every Scooter row is removed.
 */
public final class DeleteAllScootersQuery extends y5.l_2 {
    @Override
    public final String b() {
        return "DELETE FROM Scooter";
    }

    protected DeleteAllScootersQuery(y5.g_2 appDatabase) {
        super(appDatabase);
    }
}
