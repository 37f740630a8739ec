/*
 * Computes a value once, on first read, and caches it using double-checked locking on the instance
 * itself. A volatile read serves the fast path without locking. The synchronized block checks
 * again, so only one thread runs the initializer.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazyImpl<out T>(
    initializer: () -> T,
    @Suppress("UNUSED_PARAMETER") lock: Any? = null
) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    // the instance itself serves as the monitor
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer after success releases whatever it captured; if it
                    // throws, _value stays unset and a later read retries it.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes the computed value in place of this object, which forces initialization
     * first.
     */
    private fun writeReplace(): Any = SerializedValue(value)
}
