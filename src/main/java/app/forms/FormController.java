package app.forms;

/**
 * Holds a form's value, read from its source. promotion.FocusChangeHandler pushes the source's
 * current value with update() on every focus change, then refresh() tells the listener.
 */
public class FormController {

    /** Where the form's value comes from (an input field). */
    public interface Source {
        Object currentValue();
    }

    /** Told when the form is refreshed. */
    public interface Listener {
        void onRefresh(FormController form);
    }

    public final Source source;
    public final Listener listener;
    public Object value;
    /** Set once a value came in from a user action (focus change). */
    public boolean touched;

    public FormController(Source source, Listener listener) {
        this.source = source;
        this.listener = listener;
    }

    public void update(Object value, boolean fromUser) {
        this.value = value;
        this.touched = this.touched || fromUser;
    }

    public static void refresh(FormController form) {
        if (form.listener != null) {
            form.listener.onRefresh(form);
        }
    }
}
