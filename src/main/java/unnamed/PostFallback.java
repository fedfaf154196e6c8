package unnamed;

/**
 * Keeps the values it is handed.
 */
public class PostFallback {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void apply(int a) {
        first = a;
    }

    public void run(byte a, byte b) {
        first = a;
        second = b;
    }
}
