package unnamed

internal abstract class TaskEventLoop : EventLoopBase() {
    /**
     * Use count; an unconfined use adds `1 shl 32`, any other use adds one.
     */
    private var useCount = 0L

    /**
     * Ring buffer of unconfined tasks, created on first use.
     */
    private var unconfinedQueue: RingBuffer<DispatchedTask<*>>? = null

    /**
     * Adds a use; a use that is not unconfined marks the loop as shared.
     */
    fun incrementUseCount(unconfined: Boolean) {
        // useCount holds two counters in one Long: unconfined uses in the upper 32 bits and other
        // uses in the lower bits. For example, two unconfined uses and one other gives 2 * 2^32 +
        // 1.
        useCount += delta(unconfined)
        if (!unconfined) isShared = true
    }

    /**
     * Removes a use and shuts a shared loop down once no uses remain.
     */
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        // The loop stays alive while any use remains. Only a loop that ever had a non-unconfined
        // use is shut down.
        if (useCount > 0) return
        if (isShared) shutdown() // was shared -> shutdown
    }

    /**
     * True while at least one unconfined use is counted.
     */
    val isUnconfinedLoopActive: Boolean
        get() = useCount >= delta(true)

    /**
     * Set once the loop has had a use that was not unconfined.
     */
    private var isShared = false

    /**
     * Processes next event in this event loop.
     * @return `Long.MAX_VALUE` if no queued task was run, `0` otherwise.
     */
    open fun nextTime(): Long {
        // Long.MAX_VALUE tells the caller there was no queued task to run.
        if (!processNextTask()) return Long.MAX_VALUE
        return 0
    }

    /** Called when a shared loop has no uses left. */
    open fun shutdown() {}

    /**
     * Appends a task to the unconfined queue, doubling the buffer when it fills up.
     */
    fun enqueue(task: DispatchedTask<*>) {
        val queue = unconfinedQueue ?: RingBuffer<DispatchedTask<*>>().also { unconfinedQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The AND mask wraps the index only while the array size is a power of two. Doubling keeps
        // it one.
        queue.tail = (tail + 1) and (elements.size - 1)
        // Head equal to tail means empty, so a queue that becomes full must grow at once to keep
        // the two states apart.
        if (queue.tail == queue.head) {
            // full: copy into a buffer of twice the size, starting at the head
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            // For example, with size 8 and head 3, slots 3..7 move to 0..4 and slots 0..2 move to
            // 5..7. Head becomes 0 and tail becomes 8.
            elements.copyInto(grown, startIndex = queue.head)
            queue.elements.copyInto(grown, queue.elements.size - queue.head, endIndex = queue.head)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    /**
     * Runs the next queued unconfined task, if any.
     * @return `true` if a task was run.
     */
    fun processNextTask(): Boolean {
        val queue = unconfinedQueue ?: return false
        val head = queue.head
        var next: DispatchedTask<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // The slot is cleared so the buffer does not keep a reference to the task after it is
            // taken.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            next = element as DispatchedTask<*>
        }
        val task = next ?: return false
        task.run()
        return true
    }

    fun delta(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
