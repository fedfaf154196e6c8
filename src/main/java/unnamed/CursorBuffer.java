package unnamed;

/**
 * Notes that it was told to release.
 */
public class CursorBuffer {
    public boolean released;

    public void release() {
        released = true;
    }
}
