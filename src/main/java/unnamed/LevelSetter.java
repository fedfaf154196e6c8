package unnamed;

/**
 * Keeps a level.
 */
public class LevelSetter {
    public int level;

    public void setLevel(int level) {
        this.level = level;
    }
}
