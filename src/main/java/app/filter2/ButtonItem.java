package app.filter2;

/**
 * A data class containing button text for [FilterAdapter]
 * @param text button text
 */
public final class ButtonItem {
    public final String text;

    /**
     * Button row shown by FilterAdapter as view type 1.
     */
    public ButtonItem(String text) {
        this.text = text;
    }
}
