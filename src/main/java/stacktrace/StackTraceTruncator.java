package stacktrace;

/**
 * Filters the trace to reduce its size, but still keeps sufficient stack frames.
 */
public final class StackTraceTruncator implements StackTraceFilter {

    public final int maxFrames = 1024;

    /**
     * Skips frames in the middle of the trace.
     */
    @Override
    public final StackTraceElement[] truncate(StackTraceElement[] elements) {
        if (elements.length <= maxFrames) {
            // This returns the same array, not a copy.
            return elements;
        }

        // With maxFrames 1024 this keeps the first 512 and last 512 frames. For a 3000-frame trace
        // that is indices 0 to 511 and 2488 to 2999.
        int endLength = maxFrames / 2;
        // The start keeps any odd extra frame.
        int startLength = maxFrames - endLength;

        StackTraceElement[] truncated = new StackTraceElement[maxFrames];
        System.arraycopy(elements, 0, truncated, 0, startLength);
        System.arraycopy(elements, elements.length - endLength, truncated, startLength, endLength);
        return truncated;
    }
}
