/*
 * Pairs a received value with a suspended continuation: registerOp tries to claim the
 * continuation, and doExecute later wakes it.
 */
package unnamed

internal open class ReceiveElement<E>(
    @JvmField val result: E,
    @JvmField val continuation: CancellableContinuation<Unit>
) : SelectOpBase() {

    /**
     * Resumes the waiting continuation with Unit; the receiver then reads the value through
     * getResult.
     */
    override fun doExecute() {
        continuation.resume(Unit)
    }

    // OK while the waiting continuation could still be resumed
    override fun registerOp(otherOp: OpNode.Op): Token? =
        if (continuation.tryResume(Unit, null) != null) OK
        else null

    override fun getResult(): E = result

    override fun toString(): String = "${this::class.java.simpleName}@${identityHash()}($result)"
}
