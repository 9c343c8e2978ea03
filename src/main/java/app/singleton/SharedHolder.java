/*
 * Exposes one static Shared instance, a Provider that declares no members of its own.
 */
package app.singleton;

public final class SharedHolder<R> {
    public static final Shared instance = new Shared<>();

    public static final class Shared<R> implements Provider<R> {

    }
}
