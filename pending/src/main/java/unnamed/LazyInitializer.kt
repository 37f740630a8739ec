/*
 * Computes the value on its first read, caches it and then drops the initializer. When serialized,
 * it writes an already initialized holder of the value in place of this object.
 */
package unnamed

import java.io.Serializable

class LazyInitializer<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = UninitializedValue

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                // A sentinel, not null, marks the unset state, so a null result is also cached.
                // Clearing the initializer lets its captured state be released.
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    // serialized as an already initialized lazy holding the value
    private fun writeReplace(): Any = InitializedLazy(value)
}
