/*
 * Abstract generic base that extends ey2 and implements ow2<E>, fixing a() to return cw2.b and
 * leaving s to subclasses.
 */
package unnamed

abstract class mw2<E> : ey2(), ow2<E> {

    override fun a(): Any = cw2.b

    abstract fun s(closed: hw2<*>)

    /**
     * Returns null by default, so a subclass that doesn't override r supplies no Throwable
     * callback for a value.
     */
    open fun r(value: E): ((Throwable) -> Unit)? = null
}
