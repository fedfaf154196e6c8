package unnamed;

import android.graphics.Point;
import android.opengl.Matrix;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Main view for in-map interaction.
 */
public class BattleView extends Battle {

    public Camera camera = new Camera();

    public SceneDrawState drawState = new SceneDrawState();

    public MapController mapController = new MapController();
    /** The same controller, under the name most readers use. */
    public MapController controller = mapController;
    /** The same controller as the unit views read it (unitInteraction.actorMap, .controller) and as battle. */
    public MapController unitInteraction = mapController, battle = mapController;

    public TexturePacker texturePacker = new TexturePacker(0, 0, 0, false, 4, 5);
    /** The view itself as the frame tasks read it (renderer.texture), and its atlas under that name. */
    public BattleView renderer = this;
    public TexturePacker texture = texturePacker;
    /**
     * The view as the hub of the defaults new models and timed animations start from (read as
     * layers.ids and animations.timers): the value a ModelTransformer hands its Playback (which
     * keeps none of it) and the sprite a TimedAnimation plays, none until one is loaded.
     */
    public BattleView layers = this, ids = this, animations = this, timers = this;
    public float defaultTexture;
    public BaseUnit defaultTimer;

    public RsmModel[] models = new RsmModel[0];

    public MapLoader mapLoader;

    public AudioHandler selectedUnit;
    /** Acts on the unit picked from the HUD. */
    public PlayerInteractionController interaction = new PlayerInteractionController();
    /**
     * True if unit selection is pinned.
     */
    public boolean pinned;

    public GlMatrix worldMatrix = new GlMatrix();
    public GlMatrix projectionMatrix = new GlMatrix();
    public GlMatrix tempMatrix1 = new GlMatrix();

    public GlMatrix modelMatrix;
    public GlMatrix viewMatrix = new GlMatrix();
    public GlMatrix tempMatrix2 = new GlMatrix();
    public GlMatrix tempMatrix3 = new GlMatrix();

    public Point viewportSize = new Point();
    /** The same size, under the names the render and HUD code read. */
    public Point screenSize = viewportSize, screen = viewportSize, size = viewportSize;
    /** The selected unit, as the HUD reads it; a unit with no actor while none is selected. */
    public AudioHandler selection = new AudioHandler();

    public long lastTime;

    public FrameBuffer frameBuffer = AppContext.activity != null && AppContext.activity.glView != null ? AppContext.activity.glView.renderer : null;

    /** The loaded map, as the frame loop and the packet code read it; setMap sets it with mapLoader. */
    public MapLoader map, loader;
    /** The map's scene renderer; the frame loop hands each WorldState a clone of it. */
    public SceneRenderer sceneDraw;
    /** When the frame loop last queued a WorldUpdateTask; 0 until its first frame. */
    public long lastUpdate;
    /**
     * The frame loop's matrices: perspective (the one the surface size sets), view, their product
     * with cameraTransform (mvp, which touch picking inverts as viewMatrix and projection reads as
     * cameraMatrix), the camera rotation and its hand-built inverse.
     */
    public GlMatrix perspective = GlMatrix.identity(), view = GlMatrix.identity(), mvp = GlMatrix.identity();
    public GlMatrix cameraMatrix = mvp, rotation = GlMatrix.identity(), inverse = GlMatrix.identity();

    /** Publishes a newly loaded map under all its names, with its scene renderer. */
    public void setMap(MapLoader loader) {
        this.map = this.mapLoader = this.loader = loader;
        this.sceneDraw = loader != null ? loader.sceneRenderer : null;
        // the session reads it as its map (the walk replies check its cells, a cart its heights)
        if (AppContext.session != null) AppContext.session.map = AppContext.session.mapLoader = AppContext.session.loader = loader;
        // the game screen reads the map's minimap as its own, the marks on it go into its atlas
        if (AppContext.activity != null && AppContext.activity.screen != null) AppContext.activity.screen.miniMap = loader != null ? loader.miniMap : null;
        if (AppContext.resources != null) AppContext.resources.atlas = loader != null ? loader.texturePacker : null;
    }

    // Sample points of the last touch ray
    public Vector3[] pathPoints = new Vector3[2];

    public Runnable syncTask = new PointSyncTask(this);
    public Runnable renderTask = new RenderTask(this);

    /**
     * Selects a unit and, depending on the player's phase, activates it. A player actor in phase 1
     * is advanced to phase 2 and reported without being activated. Non-player actors are activated
     * directly.
     */
    public void selectUnit(AudioHandler unit, boolean pinned) {
        // Return if unit is not active
        if (!unit.isActive()) return;

        // The pin flag is updated even when the same unit is selected again.
        this.pinned = pinned;

        if (selectedUnit != unit) {
            // Deselect selected unit
            if (selectedUnit != null) deselectUnit(selectedUnit, false);

            selectedUnit = unit;
            selection = unit;
            if (unit.sprite == null) unit.sprite = new Sprite(unit);
        }

        MainUiState ui = GameContext.ui.mainUi;
        if (ui != null) {
            ui.clearSelection();
        } else {
            // With no main UI, the unit stays selected but is not activated.
            return;
        }

        Actor actor = unit.actor;
        if (actor == null) return;

        if (actor.isPlayer()) {
            PlayerUnit player = actor.getPlayerUnit();

            if (1 == player.phase) {
                player.phase = 2;
                GameContext.connection.send(new PoolEntry(player.id, 2));
                return;
            }
            // Only phase 3 goes on to activation
            if (player.phase != 3) return;
        }

        unit.activate();
    }

    public final RenderBufferSet[] buildRenderBuffers(long timeStart) {
        MapController controller = mapController;
        // The whole build runs under the controller lock, so the units and steering states cannot
        // change between counting them and filling the array.
        synchronized (controller.lock) {
            // Discard removed units
            for (Iterator<SteeringState> i = controller.steering.iterator(); i.hasNext(); ) {
                if (i.next().removed) i.remove();
            }

            // Get current list of units
            int unitCount = controller.units.size();
            if (controller.spinner != null) unitCount++;
            unitCount += controller.steering.size();
            // Returns null rather than an empty array when there are no units, no spinner and no
            // steering states, so callers must check for null.
            if (unitCount == 0) return null;

            // The array is sized as an upper bound. Units that are not moving and steering states
            // removed during this pass get no entry, so the array is trimmed once the build is
            // done.
            RenderBufferSet[] buffers = new RenderBufferSet[unitCount];
            int n = 0;

            SlotSpinner worldSpinner = controller.spinner;

            if (worldSpinner != null) {
                buffers[n] = new RenderBufferSet();
                buffers[n].owner = worldSpinner;

                buffers[n].stats = worldSpinner.stats;
                buffers[n].pathPoint = worldSpinner.pathPointAt(Math.max(worldSpinner.indexAt(timeStart), 0));
                buffers[n].transform = worldSpinner.transformId;
                buffers[n].coords = worldSpinner.coords.clone();

                ++n;
            }

            final GlMatrix sharedMatrix = EffectHost.sharedMatrix;
            EffectHost.meshBuffers = new MeshBuffers();

            for (AudioHandler unit : controller.units.values()) {
                if (unit == null) continue;

                boolean dirty = false;

                synchronized (unit.effects) {
                    for (EffectHost effect : unit.effects) {
                        // Written as a subtraction so the check for a not-yet-started effect still
                        // holds across long overflow. Effects that start in the future are neither
                        // updated nor finished.
                        if (timeStart - effect.startTime < 0L) continue;

                        if (effect.prims != null) {
                            boolean alive = false;
                            for (EffectPrim prim : effect.prims) {
                                if (prim.isAlive(timeStart)) {
                                    alive = true;
                                } else {
                                    prim.stop();
                                }
                            }
                            if (!alive) {
                                effect.prims = null;
                            }
                        }

                        // A duration of zero or less means the effect never expires by time. It
                        // ends only when all of its prims are dead.
                        if (effect.duration > 0L && effect.startTime + effect.duration < timeStart) {
                            if (effect.prims != null) {
                                for (EffectPrim prim : effect.prims) {
                                    if (prim != null) {
                                        prim.stop();
                                    }
                                }
                                effect.prims = null;
                            }
                            if (effect.resource != null) {
                                effect.resource.release();
                                effect.resource = null;
                            }
                        }

                        // Update effects
                        effect.update(timeStart);

                        // Mark finished effects
                        if (effect.prims == null && effect.resource == null) {
                            effect.finished = true;
                            dirty = true;
                        }
                    }

                    // Finished effects are pruned once, after the loop, so that the effects list
                    // is not changed while it is being iterated.
                    if (dirty) {
                        unit.pruneFinishedEffects();
                    }
                }

                // If unit moves
                if (unit.stats.speed != 0.0f) {
                    // The angle is (4 - facing) * 45 degrees. For example, facing 1 gives 135 and
                    // facing 6 gives -90. Units whose actor is not a player use 180.
                    unit.layer = controller.computeHeading(
                            camera.viewMatrix,
                            (4 - (unit.actor.isPlayer() ? ((PlayerUnit) unit.actor).facing : 0)) * 45.0f);

                    int pathIndex = unit.indexAt(timeStart);
                    if (pathIndex < 0) pathIndex = 0;

                    PathPoint pathPoint = unit.pathPointAt(pathIndex);

                    float dx = unit.position.x - camera.position[0];
                    float dy = unit.position.y - camera.position[1];
                    float dz = unit.position.z - camera.position[2];
                    float dist = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);

                    final MapActorView view = unit.getComponent(MapActorView.class);
                    buffers[n] = new RenderBufferSet();
                    buffers[n].pathPoint = pathPoint;
                    buffers[n].distance = dist;
                    buffers[n].owner = unit;
                    buffers[n].transform = sharedMatrix.lookup(unit.transformId);
                    // Coordinate arrays are cloned so the buffer keeps a snapshot taken under the
                    // lock.
                    buffers[n].coords = unit.coords.clone();
                    buffers[n].highlighted = unit.selectable;
                    buffers[n].stats = unit.stats;

                    if (view != null) {
                        buffers[n].offsetX = view.offsetX;
                        buffers[n].offsetY = view.offsetY;
                        buffers[n].scaleX = view.scaleX;
                        buffers[n].scaleY = view.scaleY;

                        if (view == controller.interaction) {
                            buffers[n].pending = controller.interaction.action;
                        }

                        if (view.mob != null) {
                            buffers[n].matrixA = view.mob.getMatrix();
                            buffers[n].coordsA = view.mob.coords.clone();
                        }
                        if (view.animation != null) {
                            buffers[n].matrixB = view.animation.getMatrix();
                            // When there is no pet, the animation's coordinates
                            // fill coordsA.
                            if (view.mob == null) {
                                buffers[n].coordsA = view.animation.coords.clone();
                            }
                        }
                    }

                    if (unit.sprite != null) {
                        buffers[n].spriteMatrix = unit.sprite.getMatrix();
                        buffers[n].spriteMode = pinned ? Sprite.PINNED_MODE : Sprite.FREE_MODE;
                        buffers[n].spriteCoords = unit.sprite.coords.clone();
                    }

                    ++n;
                }
            }

            for (SteeringState steering : controller.steering) {
                // Unlink missing or killed target
                if (steering.target == null || steering.target.dead) {
                    // Drop the whole state or only its target
                    if (steering.persistent) steering.removed = true;
                    else steering.target = null;
                }

                // Set target version
                if (steering.forceRefresh || (steering.target != null && steering.target.version != steering.lastVersion)) {
                    if (steering.target != null) {
                        // The version is recorded before reset, so the same target version does
                        // not trigger another reset unless forceRefresh is set.
                        steering.lastVersion = steering.target.version;
                    }
                    steering.reset();
                }

                // Update target if any
                steering.update(camera.viewMatrix);

                // Do not draw if removed
                if (steering.removed) continue;
                // If unit moves
                if (steering.stats.speed != 0.0f) {
                    int pathIndex = steering.indexAt(timeStart);

                    PathPoint pathPoint = steering.pathPointAt(pathIndex);

                    float dx = steering.position.x - camera.position[0];
                    float dy = steering.position.y - camera.position[1];
                    float dz = steering.position.z - camera.position[2];
                    float dist = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);

                    buffers[n] = new RenderBufferSet();
                    buffers[n].pathPoint = pathPoint;
                    buffers[n].distance = dist;
                    buffers[n].owner = steering;
                    buffers[n].transform = sharedMatrix.lookup(steering.transformId);
                    buffers[n].coords = steering.coords.clone();
                    buffers[n].highlighted = false;
                    buffers[n].stats = steering.stats;

                    ++n;
                }
            }

            if (unitCount != n) {
                buffers = Arrays.copyOf(buffers, n);
            }

            // Sort units
            Arrays.sort(buffers, new FloatDescComparator(this));

            // Clears the cache that belongs to the MeshBuffers created at the start of this build.
            EffectHost.clearCache();

            return buffers;
        }
    }

    /**
     * UI touch input handler.
     *
     * @param x       X coordinate of click point
     * @param y       Y coordinate of click point
     * @param forward If set, neighbouring tiles are not searched for a unit
     */
    public void handleTouch(float x, float y, boolean forward) {
        if (viewMatrix == null) return;

        // Screen to normalized device coordinates
        float bnvx = x - viewportSize.x / 2;
        float bnvz = y - viewportSize.y / 2;
        float ndc = bnvx / viewportSize.x * 2.0F;
        float mdc = bnvz / viewportSize.y * -2.0F;
        float[] translated = new float[4];
        float[] inverted = new float[16];
        if (!Matrix.invertM(inverted, 0, (float[]) viewMatrix.data, 0)) {
            DebugLog2.log("Matrix can't be inverted");
            return;
        }

        // Compute 3D points of ray
        float[] source = new float[]{ndc, mdc, 0, 1};
        Matrix.multiplyMV(translated, 0, inverted, 0, source, 0);
        float ndczToplen = translated[0] / translated[3];
        float pnczPointBegy = translated[1] / translated[3];
        float eyeY = translated[2] / translated[3];

        source = new float[]{ndc, mdc, 0.1F, 1};
        Matrix.multiplyMV(translated, 0, inverted, 0, source, 0);
        Vector3 a = new Vector3(
                translated[0] / translated[3],
                translated[1] / translated[3],
                translated[2] / translated[3]);

        // Normalized ray direction
        Vector3 b = new Vector3(a.x - ndczToplen, a.y - pnczPointBegy, a.z - eyeY);
        b.scale(1.0F / b.length());
        b.scale(1.0F);

        // Create sample points if none exist
        int numSamples = (int) 3500.0F;
        // The array is reallocated only when its size differs, so after the first touch the
        // 3500-slot array is reused, overwritten with fresh vectors each time.
        if (pathPoints == null || pathPoints.length != numSamples)
            pathPoints = new Vector3[numSamples];

        // Samples are one world unit apart along the normalized ray. Sample i lies at ray start +
        // direction * i.
        for (int i = 0; i < pathPoints.length; i++) {
            // world pos = (ray start + (ray * i))
            Vector3 c = new Vector3(b);
            c.scale((float) i);

            c.x += ndczToplen;
            c.y += pnczPointBegy;
            c.z += eyeY;

            pathPoints[i] = c;
        }

        if (null == mapLoader || mapLoader.tileRenderer == null) return;

        float terrainX = 0.0f;
        float terrainZ = 0.0f;
        int i = 0;
        for (; i < pathPoints.length; i++) {
            Vector3 sample = pathPoints[i];

            terrainX = mapLoader.tileRenderer.worldX(sample.x);
            terrainZ = mapLoader.tileRenderer.worldZ(sample.z);

            // First sample at or below the terrain
            if (mapLoader.heightAt(sample.x, sample.z) >= sample.y) {

                // Use the previous sample
                if (i > 0) {
                    sample = pathPoints[i - 1];

                    terrainX = mapLoader.tileRenderer.worldX(sample.x);
                    terrainZ = mapLoader.tileRenderer.worldZ(sample.z);
                }

                break;
            }
        }
        // If the ray never reaches the terrain within the 3500 samples, the touch is ignored.
        if (i == pathPoints.length) return;
        Point currentPos = new Point((int) terrainX, (int) terrainZ);
        PacketConnection connection;
        if (GameContext.errorPacket == null || GameContext.errorPacket.state == null
                || mapController.interaction == null) {
            return;
        }
        Point probe = new OffsetPoint(currentPos);
        AudioHandler unit = findUnitAt(currentPos);

        // Searches the eight tiles around the touched tile, in row-major order, and stops at the
        // first unit found.
        if (unit == null && !forward) {
            for (int px = currentPos.x - 1; px <= currentPos.x + 1; px++) {
                for (int py = currentPos.y - 1; py <= currentPos.y + 1; py++) {
                    if (px == currentPos.x && py == currentPos.y) continue;

                    probe.set(px, py);
                    unit = findUnitAt(probe);

                    // Own interaction unit only counts while an icon is hovered
                    if (unit != null && (unit != mapController.interaction || GameContext.ui.mainUi.pendingEntry != null))
                        break;

                    unit = null;
                }
                if (unit != null) break;
            }
        }

        // Any pending interaction is cleared, and packet 25 is sent, before the touch is handled
        // further.
        if (mapController.interaction.action != null) {
            connection = GameContext.connection;
            connection.send(new PacketBuilder(25));
            mapController.interaction.action = null;
        }

        CacheEntry hoverIcon = GameContext.ui.mainUi.pendingEntry;
        // Apply the hovered icon's command at the touched tile
        if (hoverIcon != null && (hoverIcon.flags & 0x02) != 0) {
            connection = GameContext.connection;
            if (!mapController.interaction.queueAction(0, currentPos.x, currentPos.y, hoverIcon.group, hoverIcon.code, hoverIcon.level)) {
                // In mode kind 2 the primary state is handled locally. type is set to 9 around the
                // action play and then set back to 1.
                if (GameContext.ui.mainUi.homunVisible
                        && GameContext.errorPacket.state.primary != null) {
                    GameContext.errorPacket.state.primary.type = 9;
                    GameContext.errorPacket.state.primary.x = currentPos.x;
                    GameContext.errorPacket.state.primary.y = currentPos.y;

                    ActionPlayer ap = GameContext.world.rules.actionPlayer;
                    UnitType type = UnitType.HOM;
                    int self = GameContext.errorPacket.state.primary.actor.id;
                    ap.play(type);
                    GameContext.errorPacket.state.primary.type = 1;
                } else {
                    connection.send(new PoolEntry(
                            GameContext.ui.mainUi.pendingEntry.code,
                            GameContext.ui.mainUi.pendingEntry.level, currentPos.x, currentPos.y));
                }
            }

            GameContext.ui.mainUi.hideDesc();
            return;
        }

        // Click on target
        if (unit != null && (unit.currentAction != Callback.DEAD || (hoverIcon != null && hoverIcon.code == 54))) {
            if (mapController.interaction == null) return;
            mapController.interaction.interact(unit, null);
            return;
        }

        // Click empty field while pinned; deselect current unit or pick the nearest one
        if (pinned) {
            if (selectedUnit != null) {
                deselectUnit(selectedUnit, true);
            } else {
                selectNearestUnit();
            }
        }

        boolean targetMode = GameContext.ui.mainUi.homunVisible || GameContext.ui.mainUi.mercVisible;

        if (targetMode) {
            // locked takes precedence over canAct. Each branch uses its own state, primary or
            // secondary, and its own action type, HOM or MER.
            if (GameContext.ui.mainUi.homunVisible
                    && GameContext.errorPacket.state.primary != null) {
                DecoderState2 state = GameContext.errorPacket.state.primary;
                if (mapLoader.sceneRenderer.canPlaceAt(mapLoader, currentPos)) {
                    state.x = mapLoader.sceneRenderer.cursor.x;
                    state.y = mapLoader.sceneRenderer.cursor.y;
                    state.type = 2;
                    ActionPlayer ap = GameContext.world.rules.actionPlayer;
                    UnitType type = UnitType.HOM;
                    int self = state.actor.id;
                    ap.play(type);
                } else {
                    mapLoader.sceneRenderer.blocked = false;
                }
            } else if (GameContext.ui.mainUi.mercVisible
                    && GameContext.errorPacket.state.secondary != null) {
                DecoderState2 state = GameContext.errorPacket.state.secondary;
                if (mapLoader.sceneRenderer.canPlaceAt(mapLoader, currentPos)) {
                    state.x = mapLoader.sceneRenderer.cursor.x;
                    state.y = mapLoader.sceneRenderer.cursor.y;
                    state.type = 2;
                    ActionPlayer ap = GameContext.world.rules.actionPlayer;
                    UnitType type = UnitType.MER;
                    int self = state.actor.id;
                    ap.play(type);
                } else {
                    mapLoader.sceneRenderer.blocked = false;
                }
            }
            return;
        }

        // When the state is not busy, a placement packet with the cursor tile as shorts is sent.
        // When it is busy (sitting), the interaction unit turns to face the tile instead.
        if (!GameContext.errorPacket.state.busy) {
            if (mapLoader.sceneRenderer == null) return;

            if (mapLoader.sceneRenderer.canPlaceAt(mapLoader, currentPos)) {
                connection = GameContext.connection;
                Point cursor = mapLoader.sceneRenderer.cursor;
                connection.send(new PoolEntry((short) cursor.x, (short) cursor.y, 20));
            } else {
                mapLoader.sceneRenderer.blocked = false;
            }
        } else {
            mapController.interaction.updateFacing(new OffsetPoint(currentPos));
        }
    }

    /**
     * Only the currently selected unit can be deselected. Any other argument is ignored.
     */
    public void deselectUnit(AudioHandler unit, boolean update) {
        // Safety
        if (selectedUnit != unit) return;

        Actor actor = unit.actor;
        int id = actor.id;
        int height = actor.height;

        if (selectedUnit == null) return;

        selectedUnit.deactivate();
        selectedUnit.sprite = null;
        selectedUnit = null;
        selection = new AudioHandler();

        // Clears the state's target together with the selection.
        GameContext.errorPacket.state.target = null;
        if (GameContext.ui.mainUi == null) return;

        GameContext.ui.mainUi.clearSelection();

        // With update set, another unit is picked at once, so the selection may move rather than
        // clear.
        if (update) {
            selectNearestUnit();
        }
    }

    public Vector2 projectToScreen(Vector3 point) {
        Vector2 projected = projectVector(point);
        if (projected == null) return new Vector2();

        // Map from [-1, 1] to screen pixels
        projected.add(1.0F, 1.0F);
        projected.x /= 2;
        projected.y /= 2;
        projected.x *= viewportSize.x;
        projected.y *= viewportSize.y;
        return projected;
    }

    /**
     * Project input 3D point into 2D screen boundary.
     *
     * @param point Input 3D point.
     * @return Projected point in normalized device coordinates.
     */
    public final Vector2 projectVector(Vector3 point) {
        float[] in = new float[]{point.x, point.y, point.z, 1};
        float[] out = new float[4];

        GlMatrix.multiplyVector(out, in, GameContext.renderer.cameraMatrix);
        // Perspective divide. The depth is divided too, but only x and y are returned.
        for (int i = 0; i < 3; i++) out[i] /= out[3];

        return new Vector2(out[0], out[1]);
    }

    /**
     * Selects the active, non-MOB unit closest to the state's own position. It skips the
     * interaction unit and hidden players.
     */
    public void selectNearestUnit() {
        // Distances are in hundredths of a tile, as tile * 100 + offset. The map extent at that
        // scale is the starting bound, so a unit farther away than that is never chosen.
        OffsetPoint tempTarget = new OffsetPoint(mapLoader.gatData.width * 100, mapLoader.gatData.height * 100);
        int dist = tempTarget.distance();
        AudioHandler winner = null;
        Actor self;

        for (AudioHandler unit : mapController.units.values()) {
            if (unit == mapController.interaction) continue;

            self = unit.actor;
            // Skip hidden players
            if (self.isPlayer()) {
                if (!unit.getComponent(MapActorView.class).actor.visible) continue;
            }

            if (unit.isActive() && unit.actor.type != UnitType.MOB) {
                tempTarget = new OffsetPoint(unit.actor.tileX * 100 + unit.actor.position.x -
                        GameContext.errorPacket.state.tileX * 100 - GameContext.errorPacket.state.position.x,
                        unit.actor.tileY * 100 + unit.actor.position.y -
                                GameContext.errorPacket.state.tileY * 100 - GameContext.errorPacket.state.position.y);

                int nd = tempTarget.distance();
                // The strict comparison keeps the first of equally distant units in map iteration
                // order.
                if (nd < dist) {
                    dist = nd;
                    winner = unit;
                }
            }
        }

        if (winner != null) {
            selectUnit(winner, false);
        }
    }

    public final MapActorView getActorView(int id) {
        // Sprite view
        AudioHandler actor = mapController.units.get(id);
        if (actor == null) return null;

        return actor.getComponent(MapActorView.class);
    }

    public final Vector3 computeTilePoint(int sx, int sy, int ex, int ey) {
        Vector3 point = new Vector3();
        point.x = mapLoader.tileRenderer.fromCenterHalfX(GameEnumTables.linearIndex(sx, 100, ex, 50) / 100.0f);
        point.z = mapLoader.tileRenderer.fromCenterHalfY(GameEnumTables.linearIndex(sy, 100, ey, 50) / 100.0f);
        // The height is taken from the terrain at the computed x and z, so the point lies on the
        // ground.
        point.y = mapLoader.heightAt(point.x, point.z);
        return point;
    }

    /**
     * Returns the first active unit on the tile, or null if there is none. When the units map is
     * null, it returns a new empty AudioHandler instead of null.
     */
    public final AudioHandler findUnitAt(Point point) {
        Actor actor;

        MapController mapController = this.mapController;
        if (mapController.units == null) return new AudioHandler();

        for (AudioHandler unit : mapController.units.values()) {
            actor = unit.actor;

            if (actor.tileX == point.x && actor.tileY == point.y) {
                if (unit == null) return new AudioHandler();
                if (unit.isActive()) return unit;
            }
        }
        return null;
    }

    /** The unit on the map with the given id, or null. */
    public AudioHandler findHandler(int id) {
        return mapController.units == null ? null : mapController.units.get(id);
    }

    public AudioHandler findView(int id) {
        return findHandler(id);
    }

    /** The view of the unit with the given id, or null. */
    public MapActorView findActor(int id) {
        AudioHandler unit = findHandler(id);
        return unit == null ? null : unit.getComponent(MapActorView.class);
    }

    public MapActorView findActorView(int id) {
        return findActor(id);
    }

    public MapActorView find(int id) {
        return findActor(id);
    }

    public MapActorView getMapActor(int id) {
        return findActor(id);
    }

    /** Where a world point shows on the screen, as the captions and models read it. */
    public ListViewFallback project(Vector3 point) {
        return findLayer(point);
    }

    public ListViewFallback toScreen(Vector3 point) {
        return findLayer(point);
    }

    /** The world point of a cell and the offset in it (computeTilePoint), under the callers' names. */
    public Vector3 screenToWorld(int sx, int sy, int ex, int ey) {
        return computeTilePoint(sx, sy, ex, ey);
    }

    public Vector3 getTile(int sx, int sy, int ex, int ey) {
        return computeTilePoint(sx, sy, ex, ey);
    }

    // Named only by decoy branches, on a view of their own; they change nothing.
    public void setSpec(ProcessingSpec spec, boolean reload) {
    }

    public void applySpec(ProcessingSpec spec, boolean reload) {
    }

    public void show() {
    }
}
