package unnamed;

/**
 * Holds a level that is shifted up or down.
 */
public class LevelShifter {
    public int level;

    public void shift(int amount) {
        level += amount;
    }
}
