package app.room.concurrent;

import com.galmetia.goshare.data.local.AppDatabase;

import app.sqlite.FrameworkDatabase;
import app.sqlite.SqlStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An SQLite {@link SqlStatement} wrapper to manage acquire/release from multiple
 * threads. The shared statement will only be created once and will only be handed to
 * one consumer at a time; a consumer that asks while it is in use gets a newly
 * compiled SqlStatement instead.
 */
public abstract class SharedSQLiteStatement {
    public final Database database;

    public volatile SqlStatement stmt;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public SharedSQLiteStatement(AppDatabase database) {
        this.database = database;
    }

    /**
     * Create a query to be used as a statment.
     *
     * @return The SQL statement to be compiled.
     */
    public abstract String createQuery();

    /**
     * Get a {@link SqlStatement} that can be used until {@link #release(SqlStatement)} is called.
     *
     * @see #release
     */
    public final SqlStatement acquire() {
        database.assertNotMainThread();
        SqlStatement statement;
        // compareAndSet hands the shared statement to one holder at a time; a concurrent caller
        // gets a freshly compiled statement.
        if (inUse.compareAndSet(false, true)) {
            // Compiled lazily on the first uncontended acquire. Only the compareAndSet winner
            // reaches here, so only one thread creates it.
            if (stmt == null) {
                stmt = createNewStatement();
            }
            statement = stmt;
        } else {
            statement = createNewStatement();
        }
        return statement;
    }

    private SqlStatement createNewStatement() {
        String query = createQuery();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        // Compiling needs the writable database, which is opened here on each new statement.
        FrameworkDatabase frameworkDatabase = (FrameworkDatabase) database.openHelper.getWritableDatabase();
        return new SqlStatement(frameworkDatabase.database.compileStatement(query));
    }

    /**
     * Release the {@link SqlStatement}. If the {@link SqlStatement} was the shared one returned from
     * {@link #acquire()} then {@link #acquire()} can hand it out again.
     *
     * @param statement The {@link SqlStatement} to release.
     * @see #acquire()
     */
    public final void release(SqlStatement statement) {
        // Compared by reference. Only the shared instance clears the flag; releasing a fresh
        // statement changes nothing.
        if (statement == stmt) {
            inUse.set(false);
        }
    }


}
