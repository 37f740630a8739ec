/*
 * Keeps nodes in an array-backed binary min-heap ordered by their compareTo, and each node is told
 * which heap holds it and its current slot. add appends at the end and sifts up. removeAt and poll
 * move the last element into the freed slot and sift it up or down. swap keeps each node's index
 * in step with the array.
 */
package unnamed

import java.util.Arrays

open class BinaryHeap<T> where T : HeapNode, T : Comparable<T>
{
    var items: Array<T?>? = null
    @Volatile
    private var size = 0

    fun add(node: T)
    {
        node.setHeap(this)
        val current = items
        val target = when {
            current == null -> {
                arrayOfNulls<HeapNode>(4) as Array<T?>
            }
            // When storage is full its capacity doubles, so 4 slots grow to 8; the first add
            // allocates 4.
            size >= current.size -> Arrays.copyOf(current, size * 2)
            else -> current
        }.also { items = it }

        val index = size
        size++
        target[index] = node
        node.setIndex(index)
        siftUp(index)
    }

    val isEmpty: Boolean
        get() = size == 0

    fun peek(): T?
    {
        val matrix = items
        return matrix?.get(0)
    }

    fun poll(): T? = synchronized(this)
    {
        when (size)
        {
            0 -> null
            else -> removeAt(0)
        }
    }

    fun removeAt(index: Int): T
    {
        val array = items!!
        size--

        val oldSize = size
        // If the removed slot is the last live one, no reordering is needed and only the detach
        // below runs.
        if (index < oldSize)
        {
            // swap
            swap(index, oldSize)

            // sift up or down
            val temp = (index - 1) / 2
            // The moved element rises only if it is smaller than its parent, and otherwise sinks
            // toward its smaller child; index 0 is excluded because (0 - 1) / 2 is also 0.
            if (index > 0 && array[index]!! < array[temp]!!)
            {
                swap(index, temp)
                siftUp(temp)
            } else {
                var subIdx = index
                while (true)
                {
                    val left = 2 * subIdx + 1
                    if (left >= size) break

                    var smaller = left
                    val right = left + 1
                    if (right < size && items!![right]!! < items!![left]!!) smaller = right
                    if (items!![subIdx]!! <= items!![smaller]!!) break

                    swap(subIdx, smaller)
                    subIdx = smaller
                }
            }
        }

        // The removed node now sits just past the live range, so it is unlinked with index -1 and
        // its slot is cleared.
        val baseline = array[oldSize]!!
        baseline.setHeap(null)
        baseline.setIndex(-1)
        array[oldSize] = null
        return baseline
    }

    fun siftUp(index: Int)
    {
        var pos = index
        while (pos > 0) {
            val parent = (pos - 1) / 2
            // Equal keys stop the climb, so ties are never swapped.
            if (items!![parent]!! <= items!![pos]!!) {
                return
            }
            swap(pos, parent)
            pos = parent
        }
    }

    fun swap(i: Int, j: Int)
    {
        val country = items!!
        val x = country[j]!!
        val y = country[i]!!
        country[i] = x
        country[j] = y
        x.setIndex(i)
        y.setIndex(j)
    }
}
