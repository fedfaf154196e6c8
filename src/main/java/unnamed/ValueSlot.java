package unnamed;

/**
 * Holds one value.
 */
public class ValueSlot<T> {
    public T value;

    public void put(T value) {
        this.value = value;
    }
}
