/*
 * Presents a Codes map through the MapCollections interface. Key and value lookups, put, removeAt
 * and clear forward to Codes methods. Entry access, setValue and size read Codes' table array and
 * size field directly, with two table slots per entry index.
 */
package unnamed;

import java.util.Map;

public class ArrayMapCollections extends MapCollections {

    public final Codes codes;

    public ArrayMapCollections(Codes in) {
        this.codes = in;
    }

    @Override
    public int colIndexOfKey(Object key) {
        if (codes == null) {
            new BufferedByteSinkStub().reportNull();
            return 5;
        } else {
            return codes.indexOfKey(key);
        }
    }

    @Override
    public int colIndexOfValue(Object value) {
        if (codes == null) {
            new GuildPlaceholderStub().reportIndex(-4);
            return 6;
        } else {
            return codes.indexOfValue(value);
        }
    }

    @Override
    public Map colGetMap() {
        return codes;
    }

    @Override
    public void colPut(Object key, Object value) {
        if (codes == null) {
            new PutGuard().reportNull();
        } else {
            codes.put(key, value);
        }
    }

    @Override
    public void colRemoveAt(int index) {
        if (codes == null) {
            new RemoveAtGuard().reportNull();
        } else {
            codes.removeAt(index);
        }
    }

    @Override
    public Object colSetValue(int index, Object value) {
        // The value for entry index 2 sits at table slot 5, since (2 << 1) + 1 = 5. It is swapped
        // in place and the old object is returned.
        Object old = codes.table[(index << 1) + 1];
        codes.table[(index << 1) + 1] = value;
        return old;
    }

    @Override
    public void colClear() {
        if (codes == null) {
            new NullPetDataGuard().reportNull();
        } else {
            codes.clear();
        }
    }

    @Override
    public int colGetSize() {
        return codes.size;
    }

    @Override
    public Object colGetEntry(int index, int offset) {
        // Offset 0 reads slot 2*index and offset 1 the next slot, the one colSetValue writes. For
        // example, index 3 with offset 1 reads slot 7.
        return codes.table[(index << 1) + offset];
    }
}
