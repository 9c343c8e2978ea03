/*
 * Converts between datatransport Priority values and small integer codes in both directions. The
 * static block fills map b with three pairs, then builds SparseArray a from it as the reverse
 * lookup, so the two hold the same pairs.
 */
package app.priority;

import android.util.SparseArray;

import app.util.IntAppender;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    public static final SparseArray<Priority> a = new SparseArray<>();
    public static final HashMap<Priority, Integer> b = new HashMap<>();

    static {
        b.put(Priority.DEFAULT, 0);
        b.put(Priority.VERY_LOW, 1);
        b.put(Priority.HIGHEST, 2);
        for (Priority priority : b.keySet()) {
            a.append(b.get(priority).intValue(), priority);
        }
    }

    public static int a(Priority priority) {
        Integer value = b.get(priority);
        if (value != null) {
            return value.intValue();
        }
        // A Priority not among the three, or null, which HashMap looks up without error, ends
        // here.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * b(2) gives HIGHEST; any code outside 0 to 2 throws IllegalArgumentException.
     */
    public static Priority b(int value) {
        Priority priority = a.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(IntAppender.concat("Unknown Priority for value ", value));
    }
}
