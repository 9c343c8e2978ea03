/*
 * Builds a GlideModule by reflection from a class name, using the class's no-argument constructor.
 * A class that cannot be found becomes IllegalArgumentException. Any reflection failure during
 * construction becomes RuntimeException naming the class. An instance that is not a GlideModule
 * becomes RuntimeException as well.
 */
package app.glide;

import app.util.IntAppender;
import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModule createModule(String str) {
        Object obj;
        Class cls;
        try {
            cls = Class.forName(str);
            obj = cls;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            obj = cls.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(cls, e);
            // throwInstantiationError always throws, so throw null is never reached; it only tells
            // the compiler the branch ends.
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(cls, e);
            throw null;
        }
        if (!(obj instanceof GlideModule)) {
            throw new RuntimeException(IntAppender.concat("Expected instanceof GlideModule, but found: ", obj));
        }
        return (GlideModule) obj;
    }

    /**
     * The declared return type is void, but every call ends in an exception that wraps the cause.
     */
    public static void throwInstantiationError(Class cls, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, e);
    }
}
