package unnamed;

/**
 * Notes that it was told to verify.
 */
public class ListenerGuard {
    public boolean verified;

    public void verify() {
        verified = true;
    }
}
