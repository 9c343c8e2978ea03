package app.filter2;

/**
 * A data class containing selected or unselected filter item for [FilterAdapter]
 * @param text  filter item text
 * @param selected if the filter item is selected.
 */
public final class FilterItem {

    public final String text;
    public final boolean selected;

    /**
     * Selection is fixed per instance; replace the item to change it.
     */
    public FilterItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
