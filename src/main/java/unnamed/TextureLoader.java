package unnamed;

/**
 * Keeps the last texture it is asked to load.
 */
public class TextureLoader {
    public EffectTexture texture;

    public void load(EffectTexture texture) {
        this.texture = texture;
    }
}
