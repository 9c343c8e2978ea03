/*
 * Wraps a single HeaderModel as one list entry.
 */
package app.receipt.adapter;

public final class HeaderItem {
    public final HeaderModel header;

    public HeaderItem(HeaderModel model) {
        header = model;
    }
}
