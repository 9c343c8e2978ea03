package app.messaging;

/**
 * Receives a new value of T through a single method.
 */
public interface Updatable<T> {
    void update(T t);
}
