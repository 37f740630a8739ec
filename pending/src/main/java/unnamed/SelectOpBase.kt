/*
 * Abstract base over ey2 whose subclasses execute, register against another op and yield a result.
 */
package unnamed

internal abstract class SelectOpBase : ey2() {

    open fun onCancelled() {}

    abstract fun doExecute()

    abstract fun registerOp(otherOp: ey2.b): LockState

    abstract fun getResult(): Any?
}
