package unnamed;

/**
 * Keeps the last pair of values it is handed.
 */
public class SignalBus {
    public byte first;
    public byte second;

    public void emit(byte a, byte b) {
        first = a;
        second = b;
    }
}
