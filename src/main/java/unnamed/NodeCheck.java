package unnamed;

/**
 * Notes that it was told to verify.
 */
public class NodeCheck {
    public boolean verified;

    public void verify() {
        verified = true;
    }
}
