/*
 * Adapts requester.requestScope() to the Callable interface.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ScopeRequestTask implements Callable {
    public final mh1 requester;

    @Override
    public final Object call() {
        mh1 requester = this.requester;
        // An lh1 is not thrown to the caller but returned wrapped in a qk1, as an ordinary result.
        try {
            return requester.requestScope();
        } catch (lh1 e) {
            return new qk1(e);
        }
    }

    public ScopeRequestTask(mh1 requester) {
        this.requester = requester;
    }
}
