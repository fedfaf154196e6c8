package unnamed;

/**
 * The skill or item picked for use and waiting for a target: its id, level (param), extra time
 * and whether it is locked.
 */
public class SkillSelection {
    public int id;
    public int param;
    public int extra;
    public boolean locked;

    public boolean isEmpty() {
        return id == 0;
    }

    public boolean isLocked() {
        return locked;
    }
}
