package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ShadowConfigRunner implements Runnable {
    public int calls;
    public Object[] last;

    @Override
    public void run() {
        this.calls++;
    }

    public ShadowConfigRunner(SteeringState p0, boolean p1, String[] p2, String p3) {
        this.last = new Object[]{p0, p1, p2, p3};
    }

    public ShadowConfigRunner() {
    }
}
