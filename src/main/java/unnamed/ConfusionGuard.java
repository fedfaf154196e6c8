package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to trigger.
 */
public class ConfusionGuard {
    public byte first;
    public byte second;
    public boolean triggered;

    public void trigger(byte a, byte b) {
        first = a;
        second = b;
        triggered = true;
    }
}
