/*
 * NoSuchElementException subtype with a message constructor, so callers can catch it separately
 * from the base type.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchItemException extends NoSuchElementException {
    public NoSuchItemException(String message) {
        super(message);
    }
}
