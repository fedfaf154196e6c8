package unnamed;

/**
 * Keeps the last texture handed to it.
 */
public class TextureDispatcher {
    public EffectTexture texture;

    public void dispatch(EffectTexture texture) {
        this.texture = texture;
    }
}
