/*
 * A single no-argument refresh callback; what it does is left to the implementer.
 */
package app.receipt.adapter;

public interface Refreshable {
    void refresh();
}
