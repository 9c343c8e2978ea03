/*
 * Loads a drawable resource by ID, trying AppCompat first and themed through a wrapper when a
 * theme is given. Otherwise it falls back to ResourcesCompat on the target context's resources.
 * The first NoClassDefFoundError turns AppCompat off for the rest of the process through a shared
 * volatile flag. A missing resource under AppCompat also falls through to the fallback.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    /**
     * Shared by all callers and threads, and never set back to true in this class once cleared.
     */
    public static volatile boolean useAppCompat = true;

    public static Drawable loadDrawable(Context ctx, Context resources, int resId, Resources.Theme theme) {
        try {
            if (useAppCompat) {
                // The wrapper makes theme attributes in the drawable resolve against the given
                // theme instead of the context's own.
                Context c = theme != null
                        ? new ContextThemeWrapper(resources, theme)
                        : resources;
                return AppCompatResources.getDrawable(c, resId);
            }
        } catch (NoClassDefFoundError e) {
            // Once the flag is false, this and every later call skip AppCompat and go straight to
            // the fallback below.
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // Rethrown only when both contexts share a package; another package's resources are
            // loaded through ContextCompat instead.
            if (ctx.getPackageName().equals(resources.getPackageName())) {
                throw e;
            } else {
                return ContextCompat.getDrawable(resources, resId);
            }
        } catch (Resources.NotFoundException e) {
        }
        // Fall back to loading the drawable straight from the target context's resources.
        Resources.Theme t = theme == null ? resources.getTheme() : theme;
        Resources res = resources.getResources();
        return ResourcesCompat.getDrawable(res, resId, t);
    }
}
