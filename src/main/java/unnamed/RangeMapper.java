package unnamed;

/**
 * Maps a value into a range from 0.
 */
public class RangeMapper {
    public int map(int value, int range) {
        return Math.floorMod(value, range);
    }
}
