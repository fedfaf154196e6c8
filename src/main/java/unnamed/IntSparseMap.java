/*
 * Map from int keys to values, held in two parallel arrays kept sorted by key so lookups can
 * binary-search the first mSize slots. put appends when the key is larger than every stored key
 * and otherwise hands off to set, which overwrites, reuses a DELETED slot or shifts later entries
 * right. Both grow the arrays to StringTable.idealArraySize(mSize + 1) when full, and get reports
 * the DELETED marker like a missing key.
 */
package unnamed;

import androidx.startup.InitializationProvider;

public class IntSparseMap<E> implements Cloneable {
    /**
     * Marks an emptied slot; get treats it as absent, and set may reuse it for a key that sorts
     * into that position.
     */
    public static final Object DELETED = new Object();

    public int[] mKeys;
    /**
     * Count of live slots; only indices below it are searched, and slots from here up are spare
     * capacity.
     */
    public int mSize;
    public Object[] mValues;

    public IntSparseMap() {
        int initialCapacity = StringTable.idealArraySize(10);
        mKeys = new int[initialCapacity];
        mValues = new Object[initialCapacity];
    }

    @Override
    public IntSparseMap clone() {
        IntSparseMap clone = null;
        try {
            clone = (IntSparseMap) super.clone();
            // The arrays are copied so writes to the clone don't land in this map's storage, while
            // the stored values themselves stay shared.
            clone.mKeys = (int[]) mKeys.clone();
            clone.mValues = (Object[]) mValues.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    public void put(int key, E value) {
        // Keys not above the last stored key need a sorted insert: with keys 3 and 7, put(5) goes
        // through set and lands between them.
        if (mSize != 0 && key <= mKeys[mSize - 1]) {
            if(this == null){
                new InitializationProvider().onCreate();
            } else {
                set(key, value);
            }

        } else {
            if (mSize >= mKeys.length) {
                int n = StringTable.idealArraySize(mSize + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            // The key exceeds every stored key, so appending it keeps the order.
            mKeys[mSize] = key;
            mValues[mSize] = value;
            mSize++;
        }
    }

    @SuppressWarnings("unchecked")
    public E get(int key, E valueIfKeyNotFound) {
        int i = StringTable.binarySearch(mKeys, mSize, key);

        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;

        } else {
            return (E) mValues[i];
        }
    }

    public String toString() {
        if (mSize <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');

        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            buffer.append(mKeys[i]);
            buffer.append('=');

            Object value = mValues[i];

            if (value != this) {
                buffer.append(value);

            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }

    @SuppressWarnings("unchecked")
    public void set(int key, E value) {
        int i = StringTable.binarySearch(mKeys, mSize, key);

        if (i >= 0) {
            mValues[i] = value;

        } else {
            // A negative search result is read as the complement of the insertion point, so -3
            // becomes slot 2.
            i = ~i;

            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            if (mSize >= mKeys.length) {
                int n = StringTable.idealArraySize(mSize + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            // Shift entries from i up by one to open the slot: for keys 3, 7, 9 and key 5, i is 1
            // and two entries move.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }
            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

}
