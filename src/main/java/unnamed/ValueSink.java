package unnamed;

/**
 * Keeps the last value it is handed.
 */
public class ValueSink<T> {
    public T value;

    public void accept(T value) {
        this.value = value;
    }
}
