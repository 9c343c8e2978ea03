package functional;

import java.io.IOException;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result.
 *
 * @param <T> the type of the input to the operation
 */
public interface ThrowingConsumer<T> {

    /**
     * Performs this operation on the given argument.
     * @param t the input argument
     * @throws IOException The operation threw IO Exception
     */
    void accept(T t) throws IOException;
}
