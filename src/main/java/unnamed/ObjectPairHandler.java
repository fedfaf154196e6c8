package unnamed;

/**
 * Keeps the last pair of objects it is handed.
 */
public class ObjectPairHandler {
    public Object first;
    public Object second;

    public void handle(Object a, Object b) {
        first = a;
        second = b;
    }
}
