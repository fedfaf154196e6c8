package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ErrorLog<T> {
    public int calls;
    public Object[] last;

    public void add(Object p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void clear() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void contains(Object p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void fail() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void indexOf(Object p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public boolean isEmpty() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls > 0;
    }

    public void iterator() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void log(Object p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void log(String p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void log(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void remove(Object p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void removeAt(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void reportObject(Object p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void size() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void toArray() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void toArray(Object[] p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void trim(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
