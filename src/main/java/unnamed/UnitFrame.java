package unnamed;

/**
 * One frame of a unit's sprite action, as Playback hands it out: the action, the frame's index
 * in it, the action's frames (images) and the frame itself (null past the last one).
 */
public class UnitFrame {
    public int action;
    public int index;
    public SpriteFrame[] images;
    public SpriteFrame frame;

    public UnitFrame(int action, int index, SpriteFrame[] images) {
        this.action = action;
        this.index = index;
        this.images = images;
        this.frame = index >= 0 && index < images.length ? images[index] : null;
    }
}
