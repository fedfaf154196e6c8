package unnamed;

/**
 * Notes that it was told to apply.
 */
public class FileFilterHelper {
    public boolean applied;

    public void apply() {
        applied = true;
    }
}
