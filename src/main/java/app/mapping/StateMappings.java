/*
 * Groups unrelated static mappings and wrappers: model numbers to names and codes, status-code
 * checks, crossing-state names, option reads from an s_2 object, and single calls on preferences,
 * a composer and a list. It has no fields, so no state passes between methods. Its create method
 * returns ExecutorsRegistrar.c.get() as a ScheduledExecutorService and ignores the container.
 */
package app.mapping;

import android.content.SharedPreferences;

import androidx.camera.core.impl.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import reflection.PropertyFactory;
import reflection.PropertyHandle;

import runtime.Composer;

import support.ResultHandler;

import ui.UiNode.Setters.ComposeNodeInit;

public final class StateMappings implements ComponentFactory {
    public static int[] _values() {
        return ResultHandler.ordinals(11);
    }

    public static int getIntegerOption(s_2 config) {
        // Passes 0 as the second argument to config.o; a result that is not an Integer throws
        // ClassCastException, and null throws NullPointerException on unboxing.
        return ((Integer) config.o(s_2.r, 0)).intValue();
    }

    public static boolean isOptionEnabled(s_2 config) {
        // Same read with Boolean.FALSE as the second argument, for key s_2.v; isOtherOptionEnabled
        // does this for s_2.u.
        return ((Boolean) config.o(s_2.v, Boolean.FALSE)).booleanValue();
    }

    public static boolean isOtherOptionEnabled(s_2 config) {
        return ((Boolean) config.o(s_2.u, Boolean.FALSE)).booleanValue();
    }

    public static boolean isServerError(int code) {
        // Only exactly 500 counts, so 502 or 503 return false.
        return code == 500;
    }

    public static boolean isSuccessCode(int code) {
        return code == 200 || code == 201;
    }

    public static String getModelName(int model) {
        // Inputs 1 to 11 are accepted; some share a name (1 and 6, 2 and 7, 8 to 10), and any
        // other value throws NullPointerException.
        if (model == 1) {
            return "Voltra 2";
        }
        if (model == 2) {
            return "Voltra VIVA";
        }
        if (model == 3) {
            return "Ai-1 Comfort";
        }
        if (model == 4) {
            return "DOTS Voltra 2";
        }
        if (model == 5) {
            return "Voltra 3";
        }
        if (model == 6) {
            return "Voltra 2";
        }
        if (model == 7) {
            return "Voltra VIVA";
        }
        if (model == 8) {
            return "Voltra VIVA MIX";
        }
        if (model == 9) {
            return "Voltra VIVA MIX";
        }
        if (model == 10) {
            return "Voltra VIVA MIX";
        }
        if (model == 11) {
            return "Voltra JEGO";
        }
        throw null;
    }

    /**
     * Codes by input: 1, 3, 4, 6 give 100 to 103; 2 and 7 give 200 and 201; 5 gives 300; 8 to 10
     * give 400 to 402; 11 gives 500; others throw NullPointerException.
     */
    public static int getModelCode(int model) {
        if (model == 1) {
            return 100;
        }
        if (model == 2) {
            return 200;
        }
        if (model == 3) {
            return 101;
        }
        if (model == 4) {
            return 102;
        }
        if (model == 5) {
            return 300;
        }
        if (model == 6) {
            return 103;
        }
        if (model == 7) {
            return 201;
        }
        if (model == 8) {
            return 400;
        }
        if (model == 9) {
            return 401;
        }
        if (model == 10) {
            return 402;
        }
        if (model == 11) {
            return 500;
        }
        throw null;
    }

    public static PropertyHandle newPropertyHandle(Class cls, String name, String signature, int flags, PropertyFactory factory) {
        // The handle is built first, so its constructor runs even when the check below then
        // throws.
        PropertyHandle handle = new PropertyHandle(cls, name, signature, flags);
        // Fails on a null factory.
        factory.getClass();
        return handle;
    }

    public static Object get(zzbl entry, int count, List list, int index) {
        // The list is read only after zzh.zzh returns; an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        zzh.zzh(entry.name(), count, list);
        return list.get(index);
    }

    public static String append(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.C());
        return stringBuilder.toString();
    }

    public static void applyToComposer(int key, Composer composer, int slot, ComposeNodeInit composeNodeInit) {
        composer.startGroup(key);
        composer.update(slot, composeNodeInit);
    }

    public static void saveBoolean(SharedPreferences sharedPreferences, String key, boolean value) {
        // apply writes to memory at once and to disk in the background, so the call does not
        // block.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static String getCrossingStateName(int state) {
        if (state == 1) {
            return "CROSSED";
        }
        if (state == 2) {
            return "NOT_CROSSED";
        }
        if (state == 3) {
            return "COLLAPSED";
        }
        // Any other state returns the four-letter text "null", not a null reference.
        return "null";
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }
}
