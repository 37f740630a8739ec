/*
 * Abstract one-method predicate over values of type F, implemented by subclasses.
 */
package unnamed;

abstract public class Matcher<F> {

    public abstract boolean test(F f);
}
