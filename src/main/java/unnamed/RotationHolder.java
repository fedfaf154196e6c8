package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class RotationHolder {
    public int calls;
    public Object[] last;

    public int getRotation() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }
}
