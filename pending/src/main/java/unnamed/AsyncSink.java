package unnamed;

/**
 * emit takes a continuation and returns an Object; offer has no result.
 */
public interface AsyncSink {
    Object emit(Object value, uq1<? super dp1> continuation);

    void offer(Object value);
}
