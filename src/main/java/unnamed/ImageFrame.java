package unnamed;

/**
 * One action of a sprite (ACT): its frames, the delay between frames (scale, in ACT ticks of
 * 24 ms; duration is the same delay in seconds) and the tallest frame, which MapActorView uses as
 * the action's frame multiplier.
 */
public class ImageFrame {
    public SpriteFrame[] frames;
    public float scale;
    public float duration;
    public int maxHeight;
}
