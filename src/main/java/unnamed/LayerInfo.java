package unnamed;

/**
 * A sprite layer loaded for a class (body or weapon layer): its name, the source it was loaded
 * from, its texture, and how many times it was changed since the texture was last rebuilt.
 */
public class LayerInfo {
    public String name;
    public int sourceId;
    public EffectTexture texture;
    public int dirty;

    public LayerInfo(String name, int sourceId, EffectTexture texture) {
        this.name = name;
        this.sourceId = sourceId;
        this.texture = texture;
    }
}
