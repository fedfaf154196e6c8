package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to release or trigger.
 */
public class RuwachGuard {
    public byte first;
    public byte second;
    public boolean released;
    public boolean triggered;

    public void release(byte a, byte b) {
        first = a;
        second = b;
        released = true;
    }

    public void trigger() {
        triggered = true;
    }
}
