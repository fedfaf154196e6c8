package unnamed;

/**
 * Notes that it was told to release.
 */
public class NullGuardStub {
    public boolean released;

    public void release() {
        released = true;
    }
}
