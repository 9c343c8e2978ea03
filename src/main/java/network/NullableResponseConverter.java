package network;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class NullableResponseConverter implements Converter<ResponseBody, Object> {
    public final Converter<ResponseBody, ?> delegate;

    public NullableResponseConverter(Converter<ResponseBody, ?> delegate) {
        this.delegate = delegate;
    }

    // An empty body converts to null instead of being handed to the delegate.
    @Override
    public final Object convert(ResponseBody responseBody) throws IOException {
        // OkHttp reports -1 for an unknown length, so only a declared zero length skips the
        // delegate.
        return responseBody.contentLength() == 0 ? null : delegate.convert(responseBody);
    }
}
