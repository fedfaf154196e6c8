package unnamed;

/**
 * Notes that it was told to verify.
 */
public class PassCheck {
    public boolean verified;

    public void verify() {
        verified = true;
    }
}
