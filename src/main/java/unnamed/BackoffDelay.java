/*
 * Holds a mutable delay starting at 500 milliseconds and a random source.
 */
package unnamed;

import java.util.Random;

public final class BackoffDelay {
	public long delayMillis = 500L;

	public Random random = new Random();
}
