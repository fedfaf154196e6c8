package unnamed;

/**
 * Holds its current object and mirroring flag, notes that it was told to mutate and keeps its
 * level.
 */
public class WrappedDrawable {
    public Object current;
    public boolean mutated;
    public int level;
    public boolean autoMirrored;

    public Object getCurrent() {
        return current;
    }

    public void mutate() {
        mutated = true;
    }

    public boolean onLevelChange(int level) {
        this.level = level;
        return false;
    }

    public void setAutoMirrored(boolean autoMirrored) {
        this.autoMirrored = autoMirrored;
    }
}
