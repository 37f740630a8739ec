/*
 * Provider base that holds a read-only view of a map; later changes to the source map still show
 * through it.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

public abstract class ImmutableMapWrapper implements Provider {
	public final Map map;

	public ImmutableMapWrapper(Map map) {
		this.map = Collections.unmodifiableMap(map);
	}
}
