/*
 * Subclass of xu2 whose s returns false for every Throwable.
 */
package unnamed

class PassThroughErrorHandler(parent: uu2) : xu2(parent) {
    override fun s(cause: Throwable): Boolean {
        return false
    }
}
