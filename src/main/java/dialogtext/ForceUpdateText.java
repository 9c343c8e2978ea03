/*
 * Supplies force-update dialog texts from string resources, with the value holding the update
 * type. The message, title and update button are the same for every type.
 */
package dialogtext;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

public final class ForceUpdateText extends DialogText<Integer> {

    public ForceUpdateText(int forceType) {
        super(forceType);
    }

    @Override
    public final String getMessage(MainActivity activity) {
        return activity.getString(R.string.force_update_body_version_available);
    }

    @Override
    public final String getTitle(MainActivity activity) {
        return activity.getString(R.string.force_update_title_version_available);
    }

    @Override
    public final String getPositiveButtonText(MainActivity activity) {
        return activity.getString(R.string.force_update_button_update);
    }

    @Override
    public final String getNegativeButtonText(MainActivity activity) {
        // Only type 1 gets a negative button; for example, type 2 yields null here and leaves just
        // the update button.
        return this.value == 1 ? activity.getString(R.string.force_update_button_later) : null;
    }
}
