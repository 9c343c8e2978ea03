package app.vision;

/**
 * Marks the screen a vision processor reports its results to.
 */
public interface ResultListener {
}
