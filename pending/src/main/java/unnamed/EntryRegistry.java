/*
 * Holds string-keyed registry entries, a listener list and the provider callback passed in at
 * construction, plus a comparator for sorting entries by count. Listeners live in a copy-on-write
 * list, so a thread iterating it sees a fixed snapshot even while another thread adds to it.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EntryRegistry {
	public static final Logger3 LOG;

	static {
		Logger.create(EntryRegistry.class.getName());
		LOG = new Logger3(EntryRegistry.class.getName());
	}

    public final JobCallback provider;
	public final List<RegistryListener> listeners;
	public final Map<String, RegistryEntry> entriesByKey;

    public long lastUpdate;

    public EntryRegistry(JobCallback provider) {
        this.provider = provider;
        entriesByKey = new HashMap<String, RegistryEntry>();
        listeners = new CopyOnWriteArrayList<>();
    }

    final public void addListener(RegistryListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
    }

    // Orders entries by count, highest first.
    public final class CountDescComparator
		implements Comparator<RegistryEntry> {
        @Override
        final public int compare(final RegistryEntry o1, final RegistryEntry o2) {
            final int c1 = o1.count;
            final int c2 = o2.count;
            // Compares directly instead of subtracting, so extreme counts cannot overflow; counts
            // 5 and 3 give -1, putting 5 before 3.
            return (c1 == c2) ? 0 : (c1 < c2) ? 1 : -1;
        }
    }

}
