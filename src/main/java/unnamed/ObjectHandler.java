package unnamed;

/**
 * Keeps the last object it is handed.
 */
public class ObjectHandler {
    public Object last;

    public void handle(Object o) {
        last = o;
    }
}
