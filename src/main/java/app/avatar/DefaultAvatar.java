package app.avatar;

import com.galmetia.goshare.R;

/**
 * The eight built-in avatars the avatar editor offers, by the id the preferences keep
 * (pref avatar default id 0-7; -1 means the user's own photo file). Stands where the code used the
 * shrunk avatar enum androidx.appcompat.app.i_2 (_values, c = id, b = drawable).
 */
public final class DefaultAvatar {
    public static final int[] DRAWABLES = {
            R.drawable.profile_photo_1, R.drawable.profile_photo_2, R.drawable.profile_photo_3, R.drawable.profile_photo_4,
            R.drawable.profile_photo_5, R.drawable.profile_photo_6, R.drawable.profile_photo_7, R.drawable.profile_photo_8,
    };

    private DefaultAvatar() {
    }

    /** The drawable of built-in avatar id, or 0 when the id names none. */
    public static int drawableOf(int id) {
        return id >= 0 && id < DRAWABLES.length ? DRAWABLES[id] : 0;
    }
}
