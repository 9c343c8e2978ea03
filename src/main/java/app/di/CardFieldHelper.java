package app.di;

/**
 * Database and preferences module: the Room database, ScooterDao and PreferenceHelper bindings
 * in this package take it as their module.
 * AppComponent receives one instance; the bindings only null-check it.
 */
public final class CardFieldHelper {

    /** Tags a card-form field with its place in the form; the lookups below read the tag. */
    public static void setCardField(android.view.View view, app.editor.CardField field) {
        view.setTag(field);
    }

    public static app.editor.CardField getCardField(android.view.View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof app.editor.CardField ? (app.editor.CardField) tag : null;
    }

    /** The card-form field before this one, or null at the first. */
    public static android.widget.EditText getPreviousField(android.view.View view, androidx.databinding.ViewDataBinding binding) {
        app.editor.CardField field = getCardField(view);
        return field == null ? null : cardFieldAt(binding.getRoot(), field.index - 1);
    }

    /** The card-form field after this one, or null at the last. */
    public static android.widget.EditText getNextField(android.view.View view, androidx.databinding.ViewDataBinding binding) {
        app.editor.CardField field = getCardField(view);
        return field == null ? null : cardFieldAt(binding.getRoot(), field.index + 1);
    }

    /** The field tagged with the CardField of this index under root, or null. */
    private static android.widget.EditText cardFieldAt(android.view.View root, int index) {
        app.editor.CardField field = getCardField(root);
        if (root instanceof android.widget.EditText && field != null && field.index == index) return (android.widget.EditText) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.EditText found = cardFieldAt(group.getChildAt(i), index);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A corporate VIP account: its rides are the company's charter (the scooter panel shows the free-fee
     * text, and reserve sends corporate_type 2).
     */
    public static boolean isBusinessCharter(com.galmetia.goshare.data.local.pref.PreferenceHelper helper) {
        return helper.getCorporateVip();
    }
}
