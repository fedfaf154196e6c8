package unnamed;

/**
 * Notes that it was told to apply.
 */
public class EffectsGuard {
    public boolean applied;

    public void apply() {
        applied = true;
    }
}
