package app.input;

/**
 * The state of one input field (focused, active, dirty). update() hands the current state to the
 * listener; promotion.FocusChangeHandler (kind 1) sets the flags on each focus change.
 */
public class InputFieldController {

    /** Told of the field's state on every update(). */
    public interface Listener {
        void onUpdate(InputFieldController field);
    }

    public final Listener listener;
    public boolean focused;
    public boolean active;
    public boolean dirty;

    public InputFieldController(Listener listener) {
        this.listener = listener;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void update() {
        if (listener != null) {
            listener.onUpdate(this);
        }
    }
}
