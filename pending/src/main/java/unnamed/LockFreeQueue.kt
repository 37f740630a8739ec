/*
 * Holds a chain of QueueNode segments behind the single volatile reference _cur. addLast, close
 * and removeFirstOrNull each work on the node that _cur points to. When that node reports it is
 * finished for the operation, they compare-and-set _cur to cur.next() and retry, so all threads
 * move forward along the same chain.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeQueue<E>(singleConsumer: Boolean) {

    companion object {
        private val updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }

    @Volatile
    private var _cur: Any

    init {
        _cur = QueueNode<E>(8, singleConsumer)
    }

    // tryAddLast returns 0 when added, 1 to move on to the next node, 2 when rejected
    fun addLast(element: E): Boolean {
        while (true) {
            val cur = this._cur as QueueNode<E>
            when (cur.tryAddLast(element)) {
                // A failed compare-and-set means _cur has already moved off cur, so the loop
                // simply rereads it.
                1 -> updater.compareAndSet(this, cur, cur.next())
                2 -> return false
                0 -> return true
            }
        }
    }

    fun close() {
        while (true) {
            val cur = this._cur as QueueNode<E>
            if (cur.close()) return
            updater.compareAndSet(this, cur, cur.next())
        }
    }

    fun size(): Int = (_cur as QueueNode<E>).size()

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = this._cur as QueueNode<E>
            val result = cur.removeFirstOrNull()
            if (result !== QueueNode.REMOVE_FROZEN) return result as E?
            updater.compareAndSet(this, cur, cur.next())
        }
    }
}
