/*
 * Stop-service announcement dialog with a fixed title, an OK button and no negative button.
 */
package dialogtext;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

public final class StopServiceText extends DialogText<String> {

    public StopServiceText(String message) {
        super(message);
    }

    @Override
    public final String getMessage(MainActivity activity) {
        // A null message falls back to the default stop-service string; any non-null message is
        // shown unchanged.
        return value != null ? value : activity.getString(R.string.announce_dialog_stop_service);
    }

    @Override
    public final String getTitle(MainActivity activity) {
        return activity.getString(R.string.announce_dialog_title);
    }

    @Override
    public final String getPositiveButtonText(MainActivity activity) {
        return activity.getString(R.string.general_button_ok);
    }

    @Override
    public final String getNegativeButtonText(MainActivity activity) {
        return null;
    }
}
