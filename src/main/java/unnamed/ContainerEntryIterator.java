/*
 * Walks the key/value pairs of a MapCollections and returns itself from next(), so one object
 * serves as the Map.Entry for the current pair. The index cursor starts before the first pair and
 * lastIndex marks the last one. The entry methods read column 0 (key) or 1 (value) of the pair at
 * index through getPart. They are valid only after next() and until remove(). Because the same
 * object is reused, an entry kept from an earlier next() shows whatever pair the iterator is on
 * now.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.keplerproject.luajava.CPtr;

/**
 * Iterator over the pairs of a MapCollections that also serves as the current Map.Entry.
 */
public final class ContainerEntryIterator implements Iterator, Map.Entry {
    //helper class to implement of Map/List interfaces for simple array of pairs
    public final MapCollections collection;
    //true if the getKey/getValue methods of Entry are valid
    public boolean entryValid;
    /**
     * Index of the last pair; only this iterator's remove() lowers it, so hasNext() stops at the
     * shrunken end.
     */
    public int lastIndex;
    /**
     * Index of the current pair, starting at -1 so the first next() moves to 0. Example: with 3
     * pairs lastIndex is 2, and hasNext() is true at index -1, 0 and 1, allowing exactly three
     * calls to next().
     */
    public int index;

    @Override
    public Object next() {
        if(!this.hasNext())
            throw new NoSuchElementException();
        else {
            // Advances before marking the entry valid, so getKey and getValue after this call read
            // the new pair.
            this.index++;
            this.entryValid = true;
            return this;
        }
    }

    public ContainerEntryIterator(MapCollections paramCollection) {
        this.collection = paramCollection;
        this.entryValid = false;
        // Taken once from size(); later changes made to the collection other than through remove()
        // here are not reflected.
        this.lastIndex = (paramCollection.size()-1);
        this.index = -1;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (!this.entryValid)
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        if (!(paramObject instanceof Map.Entry))
            return false;
        Map.Entry localEntry = (Map.Entry) paramObject;
        Object key = localEntry.getKey();
        if (this.collection == null) {
            new ByteMerger().merge((byte) 3, (byte) 6);
            return false;
        }
        // Matches only when both the key and the value agree with the current pair as judged by
        // StringTable.equal; a key mismatch returns before the value is read.
        if (!StringTable.equal(key, this.collection.getPart(this.index, 0)))
            return false;
        Object value = localEntry.getValue();
        if (this.collection == null) {
            new StrokeStyle().setStrokeAlpha(4e-45F);
            return true;
        }
        return StringTable.equal(value, this.collection.getPart(this.index, 1));
    }

    @Override
    public Object getKey() {
        if (!this.entryValid)
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        if (this.collection == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return new Object();
        }
        return this.collection.getPart(this.index, 0);
    }

    @Override
    public Object getValue() {
        if (!this.entryValid)
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        if (this.collection == null) {
            new BytePairHelper().combine((byte) 6, (byte) 7);
            return new Object();
        }
        return this.collection.getPart(this.index, 1);
    }

    @Override
    public boolean hasNext() {
        return this.index < this.lastIndex;
    }

    @Override
    public int hashCode() {
        if (!this.entryValid)
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        if (this.collection == null) {
            new AlphaHandler().canApplyTheme();
            return 7;
        }
        Object localObject1 = this.collection.getPart(this.index, 0);
        if (this.collection == null) {
            new StateHolder().refresh();
            return 2;
        }
        Object localObject2 = this.collection.getPart(this.index, 1);
        // XOR of the key and value hashes, with 0 for null, following the Map.Entry hash rule so
        // that equal entries hash alike.
        return (localObject1 == null ? 0 : localObject1.hashCode())
            ^ (localObject2 == null ? 0 : localObject2.hashCode());
    }

    @Override
    public void remove() {
        if (!this.entryValid)
            throw new IllegalStateException();
        if (this.collection == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityStarted(activity);
            return;
        }
        // Removes the current pair, then steps both index and lastIndex back by one, so the next
        // call to next() revisits this same index and hasNext() compares against the reduced end.
        this.collection.removeAt(this.index);
        --this.index;
        --this.lastIndex;
        // Clears validity, so a second remove() or any entry access before the next next() throws
        // IllegalStateException.
        this.entryValid = false;
    }

    @Override
    public Object setValue(Object paramObject) {
        if (!this.entryValid)
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        if (this.collection == null) {
            new TextHolder().toString();
            return new Object();
        }
        // Writes the new value into column 1 of the current pair and returns whatever setPart
        // returns.
        return this.collection.setPart(this.index, paramObject);
    }

    @Override
    public String toString() {
        // Renders the pair as key=value; like getKey, it throws IllegalStateException when no
        // entry is current.
        return getKey() + "=" + getValue();
    }
}
