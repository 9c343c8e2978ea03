package app.result2;

import app.model.TripBonus;

/**
 * A generic class holding data together with its loading status.
 */
public final class Resource<T> {

    public final LoadState status;

    public final T data;

    public final String message;
    /**
     * Zero for loading and success; only error results take a real code.
     */
    public final int errorCode;

    public Resource(LoadState status, T data, String message, int errorCode) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorCode = errorCode;
    }

    /**
     * Raw return type; the TripBonus is kept as data while loading.
     */
    public static Resource loading(TripBonus data) {
        return new Resource<>(LoadState.LOADING, data, null, 0);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(LoadState.SUCCESS, data, null, 0);
    }

    public static Resource error(int errorCode, String message, Object data) {
        return new Resource<>(LoadState.ERROR, data, message, errorCode);
    }

    public final boolean isNotLoading() {
        return this.status != LoadState.LOADING;
    }

    public final boolean isLoading() {
        return this.status == LoadState.LOADING;
    }

    public final boolean hasData() {
        // Data counts only on SUCCESS, though an ERROR resource can still carry data.
        return this.status == LoadState.SUCCESS && this.data != null;
    }

    public static <T> Resource<T> emptyError() {
        // Error with code -1 and no data, unlike error(), which takes the caller's code.
        return new Resource<>(LoadState.ERROR, null, "", -1);
    }

    /**
     * A Retrofit reply as a resource: its body on a 2xx, else an error with the HTTP code and the
     * error body's text (the backend's JSON, which callers parse for its "code").
     */
    public static <T> Resource<T> fromResponse(retrofit2.Response<T> response) {
        if (response.isSuccessful()) return success(response.body());
        String message = "";
        try {
            if (response.errorBody() != null) message = response.errorBody().string();
        } catch (java.io.IOException ignored) {
            // an unreadable error body leaves the message empty
        }
        return error(response.code(), message, null);
    }
}
