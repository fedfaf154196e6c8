package unnamed;

/**
 * Notes that it was told to check.
 */
public class LayoutGuard {
    public boolean checked;

    public void check() {
        checked = true;
    }
}
