package unnamed;

/**
 * Keeps the last object it is handed.
 */
public class HelperR {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void check(Object a) {
        last = a;
    }

    public void check(Object a, Object b) {
        last = a;
    }

    public void compare(Object a, Object b) {
        last = a;
    }

    public void fail(Object a) {
        last = a;
    }

    public void guard(Object a) {
        last = a;
    }

    public void put(Object a, Object b) {
        last = a;
    }

    public void bind(Object a) {
        last = a;
    }
}
