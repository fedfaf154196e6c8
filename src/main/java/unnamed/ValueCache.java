package unnamed;

/**
 * Caches one value, which invalidate drops; a clone caches the same value.
 */
public class ValueCache<T> {
    public T value;

    public void invalidate() {
        value = null;
    }

    @Override
    public ValueCache<T> clone() {
        ValueCache<T> copy = new ValueCache<>();
        copy.value = value;
        return copy;
    }
}
