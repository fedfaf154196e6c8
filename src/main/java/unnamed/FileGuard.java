package unnamed;

/**
 * Notes that it was told to check or verify.
 */
public class FileGuard {
    public boolean checked;
    public boolean verified;

    public void check() {
        checked = true;
    }

    public void verify() {
        verified = true;
    }
}
