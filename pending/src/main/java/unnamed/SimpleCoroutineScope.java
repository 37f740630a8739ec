package unnamed;

public final class SimpleCoroutineScope implements ot2 {
    public final wq1 context;

    /**
     * The context is fixed at construction and returned unchanged.
     */
    public SimpleCoroutineScope(wq1 context) {
        this.context = context;
    }

    @Override
    public wq1 getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = Helpers.newBuilder("CoroutineScope(coroutineContext=");
        stringBuilder.append(context);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
