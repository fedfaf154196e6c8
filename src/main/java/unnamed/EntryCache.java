package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collection;
import java.util.TreeMap;

public class EntryCache {
    public TreeMap<Integer, CacheEntry> entries;

    public EntryCache(ActorState actorState) {
        // Iteration order of values() follows IntegerComparator, not plain integer order.
        this.entries = new TreeMap<Integer, CacheEntry>(new IntegerComparator(this));
    }

    public CacheEntry put(int key, CacheEntry entry) {
        if (this.entries == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityHook().onActivityPostCreated(activity, bundle);
            return new CacheEntry();
        }
        // Returns the entry previously stored under key, or null.
        return this.entries.put(key, entry);
    }

    public Collection<CacheEntry> values() {
        // Live view backed by the map; later puts show through.
        return this.entries.values();
    }

    public CacheEntry get(int key) {
        if (this.entries == null) {
            new See2Context().toString();
            return new CacheEntry();
        }
        // Null when no entry exists for key.
        return this.entries.get(key);
    }

    /** The entry stored under key, or null; the skill window's name for get. */
    public CacheEntry lookup(int key) {
        return get(key);
    }

    /** The entries in key order, for a for-each over the cache. */
    public Iterable<CacheEntry> iterate() {
        return values();
    }
}
