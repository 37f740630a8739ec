/*
 * Checked exception that carries only a caller-supplied message and no cause.
 */
package unnamed;

public class DecodeException extends Exception {
	public DecodeException(final String s) {
		super(s);
	}
}
