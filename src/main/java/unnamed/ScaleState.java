package unnamed;

/**
 * Holds its scale and notes that it was told to apply.
 */
public class ScaleState {
    public boolean applied;
    public float scale = 1f;

    public void apply() {
        applied = true;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
