package unnamed;

/**
 * Notes that it was told to recycle and zeroes its state when told to restart.
 */
public class EffectState {
    public boolean recycled;

    public void recycle() {
        recycled = true;
    }

    public void restart() {
        recycled = false;
    }
}
