package unnamed;

/**
 * What a unit's view draws this frame: the sprite file, the frame (its layers) and its index in
 * the action.
 */
public class RenderInfo {
    public final EffectTexture texture;
    public final SpriteFrame frame;
    public final int index;

    public RenderInfo(EffectTexture texture, SpriteFrame frame, int index) {
        this.texture = texture;
        this.frame = frame;
        this.index = index;
    }
}
