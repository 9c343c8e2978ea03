package functional;

/**
 * Represents a function that accepts two arguments and produces a result. This
 * is the two-arity specialization of {@link Transformer}.
 *
 * @param <T1> the type of the first argument to the function
 * @param <T2> the type of the second argument to the function
 * @param <R>  the type of the result of the function
 * @see Transformer
 */
public interface BiTransformer<T1, T2, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t the first function argument
     * @param u the second function argument
     * @return the function result
     */
    R apply(T1 t, T2 u);
}
