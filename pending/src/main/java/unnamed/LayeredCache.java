/*
 * Puts an in-memory cache in front of a persistent one. Reads try memory first and fall back to
 * persistent storage, while writes and removals go to both layers. Every method is synchronized on
 * this instance, so the two layers change together. Only getAll fills an empty memory layer; get
 * and put copy into memory only once it already holds entries.
 */
package unnamed;

import android.content.Context;

import com.gimbal.internal.cache.CacheEntry;

import java.util.Collection;

public final class LayeredCache<T> implements CacheStore<T> {
    public final CacheStore<T> memory;
    public final CacheStore<T> persistent;

    public LayeredCache(Context context, String zoneIdentifier, Class<T> cacheEntryDataType) {
        this.memory = new MemoryCache<>();
        this.persistent = new PersistentCache<>(context, zoneIdentifier, cacheEntryDataType);
    }

    @Override
    public synchronized CacheEntry<T> get(String key) {
        CacheEntry<T> entry = memory.get(key);
        if (entry == null) {
            entry = persistent.get(key);
            // A persistent hit is copied into memory only when memory is non-empty, so an empty
            // memory layer stays empty until getAll fills it.
            if (entry != null && memory.size() > 0) {
                memory.put(key, entry);
            }
        }
        return entry;
    }

    @Override
    public synchronized void clear() {
        memory.clear();
        persistent.clear();
    }

    @Override
    public synchronized Collection<CacheEntry<T>> getAll() {
        Collection<CacheEntry<T>> entries = memory.getAll();
        if (entries == null || entries.size() == 0) {
            entries = persistent.getAll();
            if (entries != null && entries.size() > 0) {
                for (CacheEntry<T> entry : entries) {
                    memory.put(entry.getKey(), entry);
                }
            }
        }
        return entries;
    }

    @Override
    public synchronized void remove(String key) {
        memory.remove(key);
        persistent.remove(key);
    }

    @Override
    public synchronized void put(String key, CacheEntry<T> value) {
        if (memory.size() > 0) {
            memory.put(key, value);
        }
        persistent.put(key, value);
    }

    @Override
    public synchronized int size() {
        int memSize = memory.size();
        // An empty memory layer is treated as not yet loaded, so the persistent count is reported
        // instead.
        return memSize == 0 ? persistent.size() : memSize;
    }
}
