package unnamed;

/**
 * Notes that it was told to release.
 */
public class SeatGuard {
    public boolean released;

    public void release() {
        released = true;
    }
}
