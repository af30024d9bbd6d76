/*
 * LinkedHashMap bounded by the maxSize of a shared CacheConfig, checked under that config's lock.
 * When an insert pushes the size past maxSize, the key of the eldest entry and the second half of
 * its Pair value are added to config.evicted before the map drops that entry.
 */
package app.media;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {

    public final CacheConfig owner;

    /**
     * The default LinkedHashMap constructor keeps insertion order, so the eldest entry is the
     * first one inserted, not the least recently read.
     */
    public LruMap(CacheConfig owner) {
        this.owner = owner;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        synchronized (this.owner) {

            int i = this.size();
            CacheConfig config = this.owner;
            // size() already counts the new entry; with maxSize 3, the fourth insert gives 3 <= 3
            // and evicts.
            boolean evict = config.maxSize <= i - 1;

            // remember the evicted key with the second value of its pair
            if (evict) {
                // Keys must be Strings and values Pairs whose second is a String, or these casts
                // throw ClassCastException.
                config.evicted.add(new Pair<>((String) eldest.getKey(), (String) ((Pair) eldest.getValue()).second));
            }

            evict = this.size() > this.owner.maxSize;
            return evict;
        }
    }
}
