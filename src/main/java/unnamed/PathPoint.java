package unnamed;

/**
 * The frame a unit or a playback shows at a time: its index in the action and what to draw for it
 * (the sprite file and the frame's layers; null before a sprite is attached).
 */
public class PathPoint {
    public final int index;
    public final RenderInfo info;

    public PathPoint(int index, RenderInfo info) {
        this.index = index;
        this.info = info;
    }
}
