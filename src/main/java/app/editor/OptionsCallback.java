package app.editor;

/** Answer of the options dialog (AlertDialogs.showOptionsDialog). */
public interface OptionsCallback {
    void onPositive();

    void onNegative();
}
