package androidx.appcompat.app;

import com.galmetia.goshare.R;

/**
 * The built-in avatar choices (the project's own enum, kept as ints under this name): a value's
 * id is the position stored by the avatar picker (PreferenceHelper avatar default id) and its
 * drawable is the matching profile photo.
 */
public final class i_2 {
    private static final int[] DRAWABLES = {
            R.drawable.profile_photo_1, R.drawable.profile_photo_2, R.drawable.profile_photo_3,
            R.drawable.profile_photo_4, R.drawable.profile_photo_5, R.drawable.profile_photo_6,
            R.drawable.profile_photo_7, R.drawable.profile_photo_8};

    private i_2() {
    }

    /** All values, in picker order. */
    public static int[] _values() {
        int[] values = new int[DRAWABLES.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The drawable of a value. */
    public static int b(int value) {
        return DRAWABLES[value - 1];
    }

    /** The id of a value: its picker position. */
    public static int c(int value) {
        return value - 1;
    }
}
