/*
 * Tests whether an item equals the stored expected value by calling equals on the item, so a null
 * item throws.
 */
package unnamed;
import io.reactivex.functions.Predicate;

public final class EqualsPredicate implements Predicate {
    public final Object expected;

    public EqualsPredicate(Object obj) {
        this.expected = obj;
    }

    @Override
    public final boolean test(Object obj) {
        return obj.equals(this.expected);
    }
}
