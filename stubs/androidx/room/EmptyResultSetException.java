/*
 * Stand-in for androidx.room.EmptyResultSetException, which ships in room-rxjava2 (not served at
 * 2.6.1): thrown by a query that must return a row when it returns none.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
