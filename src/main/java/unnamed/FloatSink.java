package unnamed;

/**
 * Keeps the last float it is handed.
 */
public class FloatSink {
    public float value;

    public void accept(float value) {
        this.value = value;
    }
}
