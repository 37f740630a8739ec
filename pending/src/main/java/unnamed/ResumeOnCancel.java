package unnamed;

public final class ResumeOnCancel extends et1 implements fs1 {
    public final fs1 $onCancellation;
    public final Object $takenState;
    public final wq1 $it;

    public ResumeOnCancel(fs1 onCancellation, Object takenState, wq1 context) {
        super(1);
        this.$onCancellation = onCancellation;
        this.$takenState = takenState;
        this.$it = context;
    }

    /**
     * Runs the cancellation handler on the taken state; a non-null result is passed with the
     * context to qp2.g1 instead of being thrown.
     */
    @Override
    public Object invoke(Object o) {
        ty2 exception = qp2.S(this.$onCancellation, this.$takenState, null);
        if (exception != null) {
            qp2.g1(this.$it, exception);
        }
        return dp1.a;
    }
}
