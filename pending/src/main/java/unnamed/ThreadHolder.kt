/*
 * Holds a given Thread and hands it back from the b0 override.
 */
package unnamed

internal class ThreadHolder(private val thread: Thread) : gu2() {
    override fun b0(): Thread = thread
}
