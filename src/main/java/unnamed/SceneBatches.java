package unnamed;

/**
 * What the map's scene draws, sorted for the two render passes: the ground and the water, the
 * opaque, transparent and effect model batches, the scene's texture atlas (also read as packer)
 * and the player's view.
 */
public class SceneBatches {
    public GroundMesh ground;
    public WaterMesh water;
    public ModelBatch[] opaqueModels = new ModelBatch[0];
    public ModelBatch[] transparentModels = new ModelBatch[0];
    public ModelBatch[] effectModels = new ModelBatch[0];
    public TexturePacker textures = new TexturePacker(0, 0, 0, false, 4, 5);
    public TexturePacker packer = textures;
    public MapActorView playerView;
}
