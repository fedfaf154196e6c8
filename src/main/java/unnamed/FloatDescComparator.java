package unnamed;

import java.util.Comparator;

/**
 * Orders a frame's render buffers by distance from the camera, farthest first, so the nearer units
 * are drawn over the farther ones.
 */
public class FloatDescComparator implements Comparator<RenderBufferSet> {
    public final BattleView battle;

    public FloatDescComparator(BattleView battle) {
        this.battle = battle;
    }

    @Override
    public int compare(RenderBufferSet a, RenderBufferSet b) {
        return Float.compare(b.distance, a.distance);
    }
}
