package app.country;

/**
 * What countdownResult carries: on success the kind of update in countdown (0 countdown finished,
 * 1 code sent again, 2 a tick whose "00:ss" text is in message), on failure the server's error
 * code (E07, E100, E05...) in errorCode.
 */
public final class ErrorDetail {
    public final int countdown;
    public final String message;
    public final String errorCode;

    public ErrorDetail() {
        this(0, "", "");
    }

    public ErrorDetail(int countdown, String message) {
        this(countdown, message, "");
    }

    public ErrorDetail(String errorCode) {
        this(0, "", errorCode);
    }

    private ErrorDetail(int countdown, String message, String errorCode) {
        this.countdown = countdown;
        this.message = message;
        this.errorCode = errorCode;
    }
}
