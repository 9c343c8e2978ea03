/*
 * Header text, padding overrides where 0 keeps the layout's own, and a style code.
 */
package app.receipt.adapter;

public final class HeaderModel {
    public String text;
    public float paddingTop;
    public float paddingBottom;
    public int textStyle;
}
