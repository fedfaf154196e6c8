package unnamed;

/**
 * Notes that it was told to mutate and takes no theme.
 */
public class MutableDrawable {
    public boolean mutated;

    public boolean canApplyTheme() {
        return false;
    }

    public void mutate() {
        mutated = true;
    }
}
