package unnamed;

/**
 * Notes that it was told to fail.
 */
public class StackGuard {
    public boolean failed;

    public void fail() {
        failed = true;
    }
}
