package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class PanelFallback {
    public int calls;
    public Object[] last;

    public void show() {
        this.calls++;
        this.last = new Object[]{};
    }
}
