package unnamed;

/**
 * Holds its flag, notes that it was told to dispose and zeroes its state when told to reset.
 */
public class FlagState {
    public boolean disposed;
    public int flag;

    public void dispose() {
        disposed = true;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void reset() {
        disposed = false;
        flag = 0;
    }
}
