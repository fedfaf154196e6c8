package unnamed;

/**
 * Notes that it was told to dispose.
 */
public class SurfaceHolderRef {
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
