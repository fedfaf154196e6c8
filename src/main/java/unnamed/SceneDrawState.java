/*
 * Culls the scene's drawable pieces against the camera in two passes and keeps what survives for
 * drawing. setupFirstPass sends ground tile chunks, water chunks and opaque actors through
 * rebuild, which replaces tileBank, objectBank and actorCache with fresh collections of visible
 * entries. It then exposes those as groundState, waterState and opaqueState. setupSecondPass does
 * the same for transparent and effect actors through updateActors, which swaps animated actors for
 * copies posed at the current time. Every visibility test is isOutside, a per-axis distance check.
 */
package unnamed;

import java.util.Arrays;

public class SceneDrawState {
    public SpriteBank tileBank = new SpriteBank(this);
    public SpriteBank objectBank = new SpriteBank(this);

    public IntArrayCache actorCache = new IntArrayCache(this);
    public IntArrayCache actorCacheA = new IntArrayCache(this);

    public IntArrayCache actorCacheB = new IntArrayCache(this);

    public SoundEmitter[] emitters = new SoundEmitter[0];

    // What each pass left for drawing: ground and water chunks, then opaque, transparent and
    // effect model instances.
    public SpriteBank groundState;
    public SpriteBank waterState;
    public IntArrayCache opaqueState;
    public IntArrayCache transparentState;
    public IntArrayCache effectState;

    /** The first pass: culls the ground, the water and the opaque models against the camera. */
    public void setupFirstPass(GroundMesh ground, WaterMesh water, ModelBatch[] opaque, Camera camera, GlMatrix viewProjection, float width, float height) {
        // The pass states are set only after rebuild, because rebuild replaces the bank objects;
        // setting them earlier would leave them on the old ones.
        this.rebuild(ground == null ? null : ground.tiles, water == null ? null : water.lights, actorsOf(opaque), camera, viewProjection, width, height);
        this.groundState = this.tileBank;
        this.waterState = this.objectBank;
        this.opaqueState = this.actorCache;
    }

    /** The second pass: culls the transparent and the effect models, posed at the current time. */
    public void setupSecondPass(ModelBatch[] transparent, ModelBatch[] effects, Camera camera) {
        this.draw(actorsOf(transparent), actorsOf(effects), camera);
    }

    /** Culls the two lists of time-animated actors and keeps them as the pass's states. */
    public void draw(Actor2[] transparent, Actor2[] effects, Camera camera) {
        this.updateActors(transparent, effects, camera);
        this.transparentState = this.actorCacheA;
        this.effectState = this.actorCacheB;
    }

    /**
     * Collects each batch's actor into a parallel array; a null batch array gives null, which
     * rebuild and updateActors turn into a null cache.
     */
    private static Actor2[] actorsOf(ModelBatch[] batches) {
        if (batches == null) {
            return null;
        }
        Actor2[] actors = new Actor2[batches.length];
        for (int i = 0; i < batches.length; i++) {
            actors[i] = batches[i].actor;
        }
        return actors;
    }

    /**
     * Builds new banks and caches rather than clearing the old ones, so a pass state taken earlier
     * keeps its contents. A null input sets its field to null instead of an empty collection. Each
     * chunk array is sized to the full input, and count marks the visible leading slots; for
     * example, 10 tiles with 4 in range give a 10-slot array and a count of 4.
     */
    public void rebuild(TileRenderer tileRenderer, LightData lightData, Actor2[] actors, Camera camera, GlMatrix camMatrix, float waterAnim, float unusedWaterHeight) {
        if (actors == null) {
            this.actorCache = null;
        } else {
            final IntArrayCache cache = new IntArrayCache(this);
            this.actorCache = cache;

            cache.actors = new Actor2[actors.length];
            // False: opaque actors are stored as they are, without being posed.
            this.fillActors(cache, actors, camera, false);
        }

        if (lightData == null) {
            this.objectBank = null;
        } else {
            final SpriteBank bank = this.objectBank = new SpriteBank(this);
            // Sized for every frame; only the first count entries hold chunks that passed the
            // view test.
            bank.chunks = new GroundChunk[lightData.frames.length];
            for (final GroundChunk frame : lightData.frames) {
                BoundingBox bounds = frame.bounds;
                // Skip chunks that are outside the view range
                if (isOutside(bounds, camera)) {
                    continue;
                }
                SpriteBank thisBank = this.objectBank;
                thisBank.chunks[thisBank.count++] = frame;
            }
        }

        if (tileRenderer == null) {
            this.tileBank = null;
        } else {
            final SpriteBank bank = this.tileBank = new SpriteBank(this);

            bank.chunks = new GroundChunk[tileRenderer.chunks.length];
            for (final GroundChunk chunk : tileRenderer.chunks) {
                BoundingBox bounds = chunk.bounds;
                // Skip chunks that are outside the view range
                if (isOutside(bounds, camera)) {
                    continue;
                }
                SpriteBank thisBank = this.tileBank;
                thisBank.chunks[thisBank.count++] = chunk;
            }
        }
    }

    /**
     * Appends each actor whose box passes isOutside to cache.actors and advances actorCount, so
     * the array must already be sized for every input. With recomputeActor set, an actor with more
     * than one frame and a nonzero timeOffset is stored as a copy posed at the current time, and
     * the input actor itself is not stored.
     */
    public final void fillActors(IntArrayCache cache, Actor2[] actors, Camera camera, boolean recomputeActor) {
        Actor2[] actors2;
        int index;

        for (Actor2 actor : actors) {
            final BoundingBox box = actor.box;
            if (isOutside(box, camera)) {
                continue;
            }

            actors2 = cache.actors;
            index = cache.actorCount++;

            if (recomputeActor) {
                long now = System.currentTimeMillis();

                // Animated actors are replaced by a copy posed at the current frame
                if (actor.anim.frameCount > 1 && actor.timeOffset != 0) {
                    Actor2 actor2 = new Actor2();
                    actor2.anim = actor.anim;

                    // Fresh array that receives the pose applyAnim writes below.
                    actor2.values = new float[actor.values.length];

                    actor2.extra = actor.extra;
                    actor2.box = actor.box;

                    long offset = actor.timeOffset;
                    int time;

                    if (offset < 0) {
                        // Negative offset: looping animation
                        time = (int) ((now + offset) % actor.anim.frameCount);
                    } else {
                        // Positive offset: start time, held at the last frame
                        time = (int) (now - offset);

                        // Example: offset 9990 at now 10000 gives 10, which a 4-frame animation
                        // clamps to frame 3.
                        if (time >= actor.anim.frameCount) {
                            time = actor.anim.frameCount - 1;
                        }
                    }

                    BoundingBox animBounds = actor.anim.boundingBox;
                    final GlMatrix matrix = GlMatrix.translate(new float[]{-animBounds.center[0], -animBounds.size[1], -animBounds.center[2]});
                    final float[] values = actor2.values;

                    // Poses from the source actor into the copy's values, then the copy takes the
                    // source's place in the cache.
                    actor.applyAnim(0, values, time, matrix, false);
                    actor = actor2;
                }

            }

            actors2[index] = actor;
        }
    }

    /**
     * Returns true as soon as any one axis separates the camera from the box center by more than
     * that axis's radius plus 125. A box counts as visible only when all three axes are within
     * range.
     */
    public boolean isOutside(BoundingBox box, Camera camera) {
        float[] boundingBox = box.center;

        int i = 0;
        while (true) {
            if (i < 3) {
                // Coordinate of camera
                float coord = camera.position[i];
                // Coordinate of object bounding box
                float p2 = boundingBox[i];

                float boundRangeHalf = 125;
                // Check if object is outside of view range
                if (Math.abs(coord - p2) > box.radius[i] + boundRangeHalf) {
                    break;
                }
                i++;
                continue;
            }
            return false;
        }

        return true;
    }

    // Rebuilds the two render caches of time-animated actors
    public void updateActors(Actor2[] actorsA, Actor2[] actorsB, Camera camera) {
        IntArrayCache cache;

        // A null or empty list sets the cache to null instead of leaving an empty one.
        if (actorsA != null && actorsA.length > 0) {
            cache = new IntArrayCache(this);
            this.actorCacheA = cache;

            cache.actors = new Actor2[actorsA.length];
            // True: animated actors in this pass are posed at the current time.
            this.fillActors(cache, actorsA, camera, true);
        } else {
            this.actorCacheA = null;
        }

        if (actorsB != null && actorsB.length > 0) {
            cache = new IntArrayCache(this);
            this.actorCacheB = cache;

            cache.actors = new Actor2[actorsB.length];
            this.fillActors(cache, actorsB, camera, true);
        } else {
            this.actorCacheB = null;
        }
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public SceneDrawState clone() {
        // Starts from a fresh instance whose field initializers create empty banks and caches,
        // then copies each non-null source array and count into them. Arrays.copyOf is shallow, so
        // chunk and actor objects stay shared with the source. The pass state fields and emitters
        // are not copied.
        final SceneDrawState result = new SceneDrawState();
        if (this.tileBank != null) {
            result.tileBank.chunks = Arrays.copyOf(this.tileBank.chunks, this.tileBank.chunks.length);
            result.tileBank.count = this.tileBank.count;
        }

        if (this.objectBank != null) {
            result.objectBank.chunks = Arrays.copyOf(this.objectBank.chunks, this.objectBank.chunks.length);
            result.objectBank.count = this.objectBank.count;
        }

        if (this.actorCache != null && this.actorCache.actors != null) {
            result.actorCache.actors = Arrays.copyOf(this.actorCache.actors, this.actorCache.actors.length);
            result.actorCache.actorCount = this.actorCache.actorCount;
        }

        if (this.actorCacheB != null && this.actorCacheB.actors != null) {
            result.actorCacheB.actors = Arrays.copyOf(this.actorCacheB.actors, this.actorCacheB.actors.length);
            result.actorCacheB.actorCount = this.actorCacheB.actorCount;
        }

        if (this.actorCacheA != null && this.actorCacheA.actors != null) {
            result.actorCacheA.actors = Arrays.copyOf(this.actorCacheA.actors, this.actorCacheA.actors.length);
            result.actorCacheA.actorCount = this.actorCacheA.actorCount;
        }

        return result;
    }
}
