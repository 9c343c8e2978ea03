package app.messaging;

/**
 * Menu item indices 0, 1 and 2 correspond to COPY, RETRY and DELETE.
 */
public enum MessageOption {
    COPY,
    RETRY,
    DELETE
}
