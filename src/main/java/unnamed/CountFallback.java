package unnamed;

/**
 * Keeps the last pair of codes it was given and how many it has been given.
 */
public class CountFallback {
    public byte first;
    public byte second;
    public int count;

    public void handle(byte a, byte b) {
        first = a;
        second = b;
        count++;
    }
}
