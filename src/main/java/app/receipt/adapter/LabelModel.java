/*
 * Label text fixed at creation, with a mutable count that starts at 0.
 */
package app.receipt.adapter;

public final class LabelModel {
    public final String text;
    public int count;

    public LabelModel(String text) {
        this.text = text;
    }
}
