package unnamed;

/**
 * The frames of one action of a unit, ready to draw: the cells of each layer (with alpha cells),
 * their z order, the frame count and the layer sprites and names they come from.
 */
public class LayerSet {
    public final UnitSprites owner;
    public final Object cells;
    public final Object alphaCells;
    public final Object zIndex;
    public final int frameCount;
    public final int action;
    public final EffectTexture[] sprites;
    public final String[] names;

    public LayerSet(UnitSprites owner, Object cells, Object alphaCells, Object zIndex, int frameCount, int action, EffectTexture[] sprites, String[] names) {
        this.owner = owner;
        this.cells = cells;
        this.alphaCells = alphaCells;
        this.zIndex = zIndex;
        this.frameCount = frameCount;
        this.action = action;
        this.sprites = sprites;
        this.names = names;
    }
}
