package unnamed;

/**
 * Holds its level.
 */
public class VolumeControl {
    public int level;

    public void setLevel(int level) {
        this.level = level;
    }
}
