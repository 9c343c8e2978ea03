package functional;

/**
 * A boolean supplier provides whether something is enabled or not.
 */
public interface BooleanProvider<T> {

    /**
     * True when the feature is enabled.
     */
    boolean isAvailable();
}
