package app.util;

/**
 * The string-join helper the shrinker pulled out of concatenations such as
 * {@code "Received: " + tag}.
 */
public final class IntAppender {
    private IntAppender() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
