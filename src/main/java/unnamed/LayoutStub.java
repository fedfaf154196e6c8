package unnamed;

/**
 * Notes that it was told to apply.
 */
public class LayoutStub {
    public boolean applied;

    public void apply() {
        applied = true;
    }
}
