package unnamed;

/**
 * Notes that it was told to verify.
 */
public class ReduceCheck {
    public boolean verified;

    public void verify() {
        verified = true;
    }
}
