package unnamed;

import android.graphics.Point;

/**
 * The map's scene for one frame on the CPU side: which ground chunks, models and animated models
 * the camera sees (the culling of SceneDrawState), which sound emitters are near, and the ground
 * cursor for skills placed on a cell. The frame handed to the GL thread carries a clone.
 */
public class SceneRenderer extends SceneDrawState {
    public MapLoader map;
    public TexturePacker packer;

    /** The cell under the ground cursor, and whether the last cell tried was not walkable. */
    public Point cursor = new Point();
    public boolean blocked;

    public SoundEmitter[] visibleEmitters = new SoundEmitter[0];
    public SpriteBank actorSprites;
    public SpriteBank objectSprites;
    public IntArrayCache cache;
    public RenderTarget target;

    public SceneRenderer() {
    }

    public SceneRenderer(MapLoader map, TexturePacker packer) {
        this.map = map;
        this.packer = packer;
    }

    /** Moves the cursor to cell; false (and blocked) when the cell can't be stood on. */
    public boolean canPlaceAt(MapLoader map, Point cell) {
        cursor.set(cell.x, cell.y);
        blocked = map == null || map.gatData == null || !map.gatData.checkCell(cell.x, cell.y, 1, -1, -1);
        return !blocked;
    }

    /** Culls the ground, the light chunks and the models against the camera. */
    public void drawObjects(TileRenderer tiles, LightData lights, Actor2[] objects, Camera camera, GlMatrix viewProjection, float width, float height) {
        rebuild(tiles, lights, objects, camera, viewProjection, width, height);
    }

    /** Culls the two lists of animated models against the camera. */
    public void drawScene(Actor2[] walls, Actor2[] floors, Camera camera) {
        updateActors(walls, floors, camera);
    }

    public void prepare(RenderTarget target, Camera camera) {
        this.target = target;
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public SceneRenderer clone() {
        SceneDrawState copy = super.clone();
        SceneRenderer result = new SceneRenderer(map, packer);
        result.tileBank = copy.tileBank;
        result.objectBank = copy.objectBank;
        result.actorCache = copy.actorCache;
        result.actorCacheA = copy.actorCacheA;
        result.actorCacheB = copy.actorCacheB;
        result.emitters = emitters;
        result.visibleEmitters = visibleEmitters;
        result.cursor = new Point(cursor);
        result.blocked = blocked;
        result.actorSprites = actorSprites;
        result.objectSprites = objectSprites;
        result.cache = cache;
        result.target = target;
        return result;
    }
}
