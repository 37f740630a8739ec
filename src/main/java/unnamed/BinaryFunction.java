package unnamed;

/**
 * Produces a result from two operands.
 *
 * @param <T1> the type of the first operand
 * @param <T2> the type of the second operand
 * @param <R> the type of the result
 */
public interface BinaryFunction<T1,T2,R> {

    /**
     * Combines the two operands into one result of type R.
     */
    R apply(T1 left, T2 right);
}
