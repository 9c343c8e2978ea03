package stacktrace;

/**
 * Strategy for filtering a stack trace to reduce its size.
 */
public interface StackTraceFilter {

    /**
     * The result may be the input array itself when no filtering is needed.
     */
    StackTraceElement[] truncate(StackTraceElement[] elements);
}
