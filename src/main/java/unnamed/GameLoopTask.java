/*
 * Runs one tick of the battle loop, working on the shared GameContext battle view. It advances
 * timed world work and per-unit handlers, rebuilds the camera matrices, and updates audible sound
 * emitters and hotkey popups. It then prunes effects and dead units, redraws the scene, and
 * publishes a WorldState snapshot to the view's frame buffer. The frame buffer's state decides how
 * much runs: state 1 only hands over a frame carrying the map and units, state 2 does nothing, and
 * any other value runs the full tick. The camera's moving and turning flags, set outside this
 * method, choose which passes run, and they are cleared near the end.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class GameLoopTask implements Runnable
{
    public GameLoopTask(FrameBuffer frameBuffer) {
    }

    @Override
    public void run() {
        // The running flag is raised here and lowered only on the last line of run, so every early
        // return below on a null value leaves it raised.
        final ActivityHelper gameActivity = GameContext.activity;
        gameActivity.running = true;
        long c = System.currentTimeMillis();
        final BattleView w = GameContext.battle;
        // Without a map there is nothing to simulate or draw, and run goes straight to clearing
        // the running flag.
        if (w.map != null) {
            final BattleView gamestate = w;
            // The frame starts with references to the live map and unit table; the full tick later
            // fills in its scene, buffers, effects and matrices before publishing it.
            final WorldState frame = new WorldState();
            frame.map = gamestate.map;
            frame.tiles = gamestate.mapController.units;
            final BattleView battleView = w;
            // State 1 publishes the bare frame without simulating, state 2 skips both publishing
            // and simulating, and any other state runs the full tick below.
            if (battleView.frameBuffer.state == 1) {
                battleView.frameBuffer.world = frame;
            }
            else if (battleView.frameBuffer.state != 2) {
                // The first tick only records the time, so the first world update waits a full 10
                // seconds. With lastUpdate 5000 and c 15000 the difference is exactly 10000, the
                // task is submitted, and lastUpdate becomes 15000.
                if (w.lastUpdate == 0L) {
                    w.lastUpdate = c;
                }
                else if (c - w.lastUpdate >= 10000L) {
                    final GameExecutor executor = GameContext.executor;
                    final WorldUpdateTask task = new WorldUpdateTask(w);
                    if (executor == null) {
                        new ErrorReporter().report();
                        return;
                    }
                    executor.execute(task);
                    w.lastUpdate = c;
                }
                final HashMap<Integer, AudioHandler> audios = w.mapController.units;
                if (audios == null) {
                    final Bundle bundle = new Bundle();
                    final Activity savedActivity = new Activity();
                    new ActivityTracker().onActivitySaveInstanceState(savedActivity, bundle);
                    return;
                }
                // Each non-null unit handler is advanced with the same timestamp c, so all units
                // in one tick see one clock value.
                final Iterator<AudioHandler> iterator = audios.values().iterator();
                while (iterator.hasNext()) {
                    final AudioHandler a = iterator.next();
                    if (a == null) {
                        continue;
                    }
                    a.update(c);
                }
                // The camera only runs its own update when the map controller has a transformer,
                // but the matrices below are rebuilt every tick either way.
                if (w.mapController.transformer != null) {
                    if (w.camera == null) {
                        new StateFlags().set((byte) 3, (byte) 0);
                        return;
                    }
                    w.camera.update();
                }
                // The camera transform is built right to left: move the world by the negated camera
                // position, turn it by the camera yaw about y, tilt it by a fixed -45 degrees
                // about x (0.7853982 rad is pi/4), then push it along z by the camera distance.
                // Yaw is kept in degrees and converted here, so an angle of 90 gives 1.5707964
                // rad.
                w.cameraTransform = GlMatrix.multiply(new GlMatrix[] { GlMatrix.translate(0.0f, 0.0f, w.camera.distance), GlMatrix.rotate(-0.7853982f, 1.0f, 0.0f, 0.0f), GlMatrix.rotate(w.camera.angle / 180.0f * 3.1415927f, 0.0f, 1.0f, 0.0f), GlMatrix.translate(new float[] { -w.camera.position[0], -w.camera.position[1], -w.camera.position[2] }) });
                // Sine and cosine of the yaw in radians feed the hand-built matrix below. The
                // pitch terms are taken at the same fixed 45 degrees that the camera transform
                // uses.
                final float sin = (float)Math.sin(w.camera.angle / 180.0f * 3.1415927f);
                final float cos = (float)Math.cos(w.camera.angle / 180.0f * 3.1415927f);
                // the camera pitch is fixed at 45 degrees
                final float sin2 = (float)Math.sin(0.7853982f);
                final float cos2 = (float)Math.cos(0.7853982f);
                final Camera camera = w.camera;
                final float n = camera.distance;
                // The 16 entries are filled by hand from yaw sine and cosine, pitch sine and
                // cosine, camera distance and position. Entries 0 to 2, 4, and 6 to 10 are zero
                // and entry 5 is one. The result becomes w.inverse, which is later copied into
                // frame.projection.
                final float[] data = new float[16];
                data[0] = 0.0f;
                data[2] = (data[1] = 0.0f);
                data[4] = 0.0f;
                data[5] = 1.0f;
                data[6] = 0.0f;
                data[8] = (data[7] = 0.0f);
                data[10] = (data[9] = 0.0f);
                data[11] = cos;
                data[12] = cos2 * -10.014306f;
                data[13] = -sin2 * n - camera.position[1];
                data[14] = sin2 * -10.014306f;
                data[15] = cos2 * n - (cos * camera.position[2] + -sin * camera.position[0]);
                data[3] = -sin;
                w.inverse = new GlMatrix(data);
                // The view matrix is written in place into w.view.data, with the eye at the origin
                // looking toward +z and +y as up.
                Matrix.setLookAtM((float[])(Object)w.view.data, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                // The order perspective, view, camera transform matters, and this has to come after
                // view and the camera transform are rebuilt above, or mvp keeps the previous frame's
                // camera.
                w.mvp = w.viewMatrix = w.cameraMatrix = GlMatrix.multiply(w.perspective, w.view, w.cameraTransform);
                // The rotations run in the opposite order with negated angles, turning back by the
                // yaw about y and then by +45 degrees about x. This is the reverse of the rotation
                // part of the camera transform.
                w.rotation = GlMatrix.multiply(new GlMatrix[] { GlMatrix.rotate(-w.camera.angle / 180.0f * 3.1415927f, 0.0f, 1.0f, 0.0f), GlMatrix.rotate(0.7853982f, 1.0f, 0.0f, 0.0f) });
                // The camera position is extended to a homogeneous point with w = 1 and multiplied
                // by mvp. The four resulting components are written into camera.eye.
                Matrix.multiplyMV(w.camera.eye, 0, (float[])(Object)w.mvp.data, 0, new float[] { w.camera.position[0], w.camera.position[1], w.camera.position[2], 1.0f }, 0);
                // Emitters and hotkey popups are recomputed only on ticks where the camera moved
                // or turned, since their screen and audible state depends only on the camera.
                if (w.camera.moving || w.camera.turning) {
                    if (GameContext.renderer != null) {
                        final BattleView gamestate2 = w;
                        final SoundEmitter[] emitters = gamestate2.map.sounds;
                        if (emitters != null) {
                            // The scratch array is sized to all emitters so it cannot overflow,
                            // then trimmed by copyOf. With 5 emitters of which 2 contain the
                            // origin, visibleEmitters becomes length 2. With no transformer or no
                            // position it becomes empty.
                            final SoundEmitter[] array = new SoundEmitter[emitters.length];
                            final SoundEmitter[] visibleEmitters = gamestate2.sceneDraw.visibleEmitters;
                            final int length = visibleEmitters != null ? visibleEmitters.length : 0;
                            int n3 = 0;
                            if (gamestate2.mapController.transformer != null && gamestate2.mapController.transformer.position != null) {
                                // keep the emitters whose cube around the center contains the origin; release newly entered ones
                                for (final SoundEmitter soundEmitter : emitters) {
                                    final Vector3 origin = gamestate2.mapController.transformer.position;
                                    // The test is an axis-aligned cube with inclusive bounds, not
                                    // a sphere. For center (10, 0, 0) and radius 3, an origin x of
                                    // 7 or 13 still counts as inside.
                                    if (!(origin.x >= soundEmitter.body.center[0] - soundEmitter.radius && origin.x <= soundEmitter.body.center[0] + soundEmitter.radius && origin.y >= soundEmitter.body.center[1] - soundEmitter.radius && origin.y <= soundEmitter.body.center[1] + soundEmitter.radius && origin.z >= soundEmitter.body.center[2] - soundEmitter.radius && origin.z <= soundEmitter.body.center[2] + soundEmitter.radius)) {
                                        continue;
                                    }
                                    final int n4 = n3 + 1;
                                    array[n3] = soundEmitter;
                                    int j = 0;
                                    // The search compares by identity against the previous visible
                                    // set, so it costs emitters times previous-visible steps.
                                    // Reaching j == length means the emitter was not visible last
                                    // time.
                                    while (j < length && visibleEmitters[j] != soundEmitter) {
                                        ++j;
                                    }
                                    if (j == length) {
                                        if (soundEmitter == null) {
                                            new EmitterFlags().set((byte) 4, (byte) 5);
                                            return;
                                        }
                                        soundEmitter.release();
                                    }
                                    n3 = n4;
                                }
                            }
                            gamestate2.sceneDraw.visibleEmitters = Arrays.copyOf(array, n3);
                        }
                    }
                    // Each hotkey control is anchored to the map cell in its record. The cell is
                    // turned into a point, projected by findLayer, and the popup is hidden or
                    // placed from that screen position.
                    final UiControl[] boxes = GameContext.activity.hotkeyBar.controls;
                    if (boxes != null) {
                        for (UiControl boxes2 : boxes) {
                            if (GameContext.activity.glView != null) {
                                final BattleView battleView2 = GameContext.battle;
                                final RecordInfo recordInfo = boxes2.info;
                                final int x = recordInfo.x;
                                final int y = recordInfo.y;
                                if (battleView2 == null) {
                                    final byte[] bytes = new byte[0];
                                    new PacketWriter().write(4, bytes, -8, -8);
                                    return;
                                }
                                final Vector3 unproject = battleView2.computeTilePoint(x, y, 0, 0);
                                if (GameContext.battle == null) {
                                    new Marker().equals(new Object());
                                    return;
                                }
                                final ListViewFallback project = GameContext.battle.findLayer(unproject);
                                // The bounds are strict, so a projected point exactly on the left
                                // or top edge, or at screen width or height, is treated as
                                // off-screen. 8 and 0 are the Android View.GONE and View.VISIBLE
                                // values.
                                if (project.x <= 0.0f || project.x >= GameContext.battle.screen.x || project.y <= 0.0f || project.y >= GameContext.battle.screen.y) {
                                    if (boxes2.layout == null) {
                                        new LayoutFlags().set((byte) 0, (byte) 1);
                                        return;
                                    }
                                    boxes2.layout.setVisibility(8);
                                }
                                else {
                                    if (boxes2.layout == null) {
                                        new ErrorReporter().report(-4, 7);
                                        return;
                                    }
                                    boxes2.layout.setVisibility(0);
                                    // The vertical offset is added to the projected object itself
                                    // before it is flipped into screen coordinates below.
                                    project.y += boxes2.info.offsetY;
                                    final GLSurfaceView view = GameContext.activity.glView;
                                    if (view == null) {
                                        new SurfaceGuard().check();
                                        return;
                                    }
                                    final float height = view.getHeight();
                                    final ActivityHelper currentActivity = GameContext.activity;
                                    if (currentActivity == null) {
                                        new AlphaDrawable().getAlpha();
                                        return;
                                    }
                                    // screen coordinates are flipped vertically and the box is centered on the point
                                    final OffsetPoint offsetPoint = new OffsetPoint((int)project.x, (int)(height - (currentActivity.dp(15.0f) + project.y)));
                                    offsetPoint.y -= boxes2.size.y / 2;
                                    final HotkeyBar hotkeyBar = GameContext.activity.hotkeyBar;
                                    final RelativeLayout layout = boxes2.layout;
                                    if (hotkeyBar == null) {
                                        new OffsetPoint().copyFrom(new Point());
                                        return;
                                    }
                                    hotkeyBar.positionPopup(layout, offsetPoint, boxes2.size, false);
                                }
                            }
                        }
                    }
                }
                final HashMap<Integer, AudioHandler> audio = w.mapController.units;
                if (audio == null) {
                    new ValueBox<>().put(new Object());
                    return;
                }
                // A handler is snapshotted when the camera moved or turned, or its cell or pixel
                // position changed; a handler where all of these stayed the same is skipped.
                for (final AudioHandler audioHandler : audio.values()) {
                    if (audioHandler == null) {
                        continue;
                    }
                    if (!w.camera.moving && !w.camera.turning && audioHandler.actor.x == audioHandler.cellPos.x && audioHandler.actor.y == audioHandler.cellPos.y && audioHandler.actor.pos.x == audioHandler.cachedPos.x) {
                        if (audioHandler.actor.pos.y == audioHandler.cachedPos.y) {
                            continue;
                        }
                        if (audioHandler == null) {
                            new PositionCache().snapshot();
                            return;
                        }
                    }
                    audioHandler.snapshot();
                    if (audioHandler.cellPos == null) {
                        new PointResetter().reset();
                        return;
                    }
                    // Storing the current cell and position makes the next tick compare against
                    // this tick's values, so an idle unit is snapshotted only once after it stops.
                    audioHandler.cellPos.set(audioHandler.actor.x, audioHandler.actor.y);
                    if (audioHandler.cachedPos == null) {
                        new ItemList<>().iterator();
                        return;
                    }
                    audioHandler.cachedPos.set(audioHandler.actor.pos.x, audioHandler.actor.pos.y);
                }
                final LinkedList<Effect> effects = w.mapController.effects;
                if (effects == null) {
                    new EffectQueue().clear();
                    return;
                }
                // Finished effects are removed through the iterator, which avoids a
                // ConcurrentModificationException on the LinkedList. A null entry ends the whole
                // tick.
                final Iterator<Effect> iterator4 = effects.iterator();
                while (iterator4.hasNext()) {
                    final Effect effect = iterator4.next();
                    if (effect == null) {
                        new AudioHandler().resetState();
                        return;
                    }
                    if (effect.isFinished(c)) {
                        iterator4.remove();
                    }
                }
                final SlotSpinner spinner = w.mapController.spinner;
                // A spinner in phase 4 or 5 is dropped once more than 2000 ms have passed. With
                // startTime 1000 it survives at c = 3000 and is cleared at c = 3001.
                if (spinner != null && (spinner.phase == 4 || spinner.phase == 5) && c - spinner.startTime > 2000L) {
                    w.mapController.spinner = null;
                }
                if (GameContext.renderer != null) {
                    final SoundEmitter[] visibleEmitters2 = w.sceneDraw.visibleEmitters;
                    if (visibleEmitters2 != null) {
                        for (final SoundEmitter soundEmitter2 : visibleEmitters2) {
                            // An emitter with startTime 0 never expires here. Expired emitters are
                            // released but stay in visibleEmitters until the next camera move
                            // rebuilds that array.
                            if (soundEmitter2.startTime != 0L && soundEmitter2.startTime + soundEmitter2.duration < c) {
                                if (soundEmitter2 == null) {
                                    new ReleaseQueue().release(-2);
                                    return;
                                }
                                soundEmitter2.release();
                            }
                        }
                    }
                }
                final HashMap<Integer, AudioHandler> audio2 = w.mapController.units;
                if (audio2 == null) {
                    new PathStyle().getStrokeColor();
                    return;
                }
                // Ids are gathered into an array sized to the unit count and removed in a second
                // loop. This keeps the removals out of the iteration over units.
                final int[] array4 = new int[audio2.size()];
                final HashMap<Integer, AudioHandler> audio3 = w.mapController.units;
                if (audio3 == null) {
                    new PivotGroup().getPivotX();
                    return;
                }
                int n6 = 0;
                final Iterator<AudioHandler> iterator6 = audio3.values().iterator();
                while (iterator6.hasNext()) {
                    final AudioHandler audioHandler2 = iterator6.next();
                    // Only handlers whose action is DEAD qualify for removal; every other handler
                    // is skipped before any further checks.
                    if (audioHandler2.currentAction != Callback.DEAD) {
                        continue;
                    }
                    if (audioHandler2 == null) {
                        final AudioHandler emptyHandler = new AudioHandler();
                        new BattleView().deselectUnit(emptyHandler, true);
                        return;
                    }
                    // A dead unit is removed only once isReady(c) is true, its tint alpha has
                    // reached exactly 0, and it is not of type PC.
                    if (!audioHandler2.isReady(c) || audioHandler2.tint.alpha != 0.0f || audioHandler2.actor.type == UnitType.PC) {
                        continue;
                    }
                    array4[n6] = audioHandler2.actor.id;
                    ++n6;
                }
                for (int k = 0; k < n6; ++k) {
                    final GameContext instance3 = GameContext.instance;
                    final int n7 = array4[k];
                    if (instance3 == null) {
                        new RemovalFlags().set((byte) 6, (byte) 0);
                        return;
                    }
                    instance3.remove(n7);
                }
                // The camera's travel since the last full draw is measured against lastPosition,
                // which is updated only when that draw happens.
                final float dx = w.camera.position[0] - w.camera.lastPosition[0];
                final float dy = w.camera.position[1] - w.camera.lastPosition[1];
                final float dz = w.camera.position[2] - w.camera.lastPosition[2];
                // the camera moved more than 5 units or turned more than 1 degree since the last full draw
                final boolean b2 = Math.sqrt(dz * dz + (dy * dy + dx * dx)) > 5.0 || Math.abs(w.camera.lastAngle - w.camera.angle) > 1.0f;
                if (b2 || w.camera.turning) {
                    final SceneRenderer sceneDraw = w.sceneDraw;
                    final MapLoader map = w.map;
                    final TileRenderer tiles = map.tileRenderer;
                    final LightData lights = map.lightData;
                    final Actor2[] ends = w.map.actors;
                    final Camera camera2 = w.camera;
                    final GlMatrix viewProjection = w.mvp;
                    final float n8 = w.screen.x;
                    final float n9 = w.screen.y;
                    if (sceneDraw == null) {
                        new SceneFlags().set((byte) 4, (byte) 7);
                        return;
                    }
                    // The full path draws objects with the current mvp and screen size, then the
                    // scene. Recording lastPosition and lastAngle afterwards resets the thresholds
                    // to this camera pose.
                    sceneDraw.drawObjects(tiles, lights, ends, camera2, viewProjection, n8, n9);
                    final SceneRenderer sceneDraw2 = w.sceneDraw;
                    final MapLoader map2 = w.map;
                    final Actor2[] walls = map2.singleActors;
                    final Actor2[] floors = map2.multiActors;
                    final Camera camera3 = w.camera;
                    final int n10 = w.screen.x;
                    if (sceneDraw2 == null) {
                        new DrawGuard().check();
                        return;
                    }
                    sceneDraw2.drawScene(walls, floors, camera3);
                    // copyOf gives lastPosition its own array, so later in-place changes to
                    // camera.position cannot change the reference point.
                    w.camera.lastPosition = Arrays.copyOf(w.camera.position, w.camera.position.length);
                    w.camera.lastAngle = w.camera.angle;
                }
                else {
                    // When the camera has barely moved only drawScene runs, and lastPosition and
                    // lastAngle keep their old values so small moves add up until they cross a
                    // threshold.
                    final SceneRenderer sceneDraw3 = w.sceneDraw;
                    final MapLoader map3 = w.map;
                    final Actor2[] seats = map3.singleActors;
                    final Actor2[] instruments = map3.multiActors;
                    final Camera camera4 = w.camera;
                    final int n11 = w.screen.x;
                    if (sceneDraw3 == null) {
                        new Marker().equals(new Object());
                        return;
                    }
                    sceneDraw3.drawScene(seats, instruments, camera4);
                }
                final Camera camera5 = w.camera;
                final Camera camera6 = w.camera;
                final boolean b3 = false;
                // Both flags are cleared so that next tick's emitter, popup and snapshot passes
                // run only if something sets them again.
                camera6.turning = false;
                camera5.moving = b3;
                final BattleView battleView3 = w;
                if (battleView3 == null) {
                    final Camera emptyCamera = new Camera();
                    final RenderTarget target = new RenderTarget();
                    new SceneRenderer().prepare(target, emptyCamera);
                    return;
                }
                // The render buffers are built from the same timestamp c used by the rest of the
                // tick.
                final RenderBufferSet[] buffers = w.buildRenderBuffers(c);
                if (w.sceneDraw == null) {
                    new ConfigDrawable().getChangingConfigurations();
                    return;
                }
                // The frame takes the result of clone() rather than the live w.sceneDraw
                // reference. This separates the published frame from the renderer the loop keeps
                // changing.
                frame.sceneDraw = (SceneRenderer)w.sceneDraw.clone();
                // The sprite banks and cache are created lazily on the clone, taking their index
                // arrays from the map. Each count mirrors its array's length, so a null array here
                // would throw.
                if (frame.sceneDraw.actorSprites == null) {
                    frame.sceneDraw.actorSprites = new SpriteBank(frame.sceneDraw);
                    frame.sceneDraw.actorSprites.indices = w.map.indices;
                    frame.sceneDraw.actorSprites.count = frame.sceneDraw.actorSprites.indices.length;
                }
                if (frame.sceneDraw.objectSprites == null) {
                    frame.sceneDraw.objectSprites = new SpriteBank(frame.sceneDraw);
                    frame.sceneDraw.objectSprites.indices = w.map.lightData.lightIndices;
                    frame.sceneDraw.objectSprites.count = frame.sceneDraw.objectSprites.indices.length;
                }
                if (frame.sceneDraw.cache == null) {
                    frame.sceneDraw.cache = new IntArrayCache(frame.sceneDraw);
                    frame.sceneDraw.cache.actors = w.map.actors;
                    frame.sceneDraw.cache.actorCount = frame.sceneDraw.cache.actors.length;
                }
                frame.buffers = buffers;
                final LinkedList<Effect> effectList = w.mapController.effects;
                if (effectList == null) {
                    new PathStyle().getFillAlpha();
                    return;
                }
                // LinkedList.clone copies the list structure but shares the Effect objects. Later
                // removals from the controller's list do not change the frame's list.
                frame.effects = (LinkedList<Effect>)effectList.clone();
                // frame.eye receives mvp and frame.look the rotation. frame.projection receives
                // the hand-built inverse, not w.cameraTransform.
                frame.eye = GlMatrix.copy(w.mvp);
                frame.look = GlMatrix.copy(w.rotation);
                frame.projection = GlMatrix.copy(w.inverse);
                // The frame is assigned to the frame buffer only after all of its fields are set.
                w.frameBuffer.world = frame;
                final ActorState state = GameContext.actors.state;
                // Each non-empty decoder state plays its fixed unit type through the action
                // player: HOM for the primary state and MER for the secondary one.
                if (state != null) {
                    final DecoderState2 second = state.primary;
                    if (second != null && second.info.count > 0) {
                        final ActionPlayer player = GameContext.hub.actionPlayer;
                        final UnitType hom = UnitType.HOM;
                        final int type = GameContext.actors.state.primary.info.type;
                        if (player == null) {
                            new StateDrawable().getConstantState();
                            return;
                        }
                        player.play(hom);
                    }
                    final DecoderState2 other = GameContext.actors.state.secondary;
                    if (other != null && other.info.count > 0) {
                        final ActionPlayer player2 = GameContext.hub.actionPlayer;
                        final UnitType mer = UnitType.MER;
                        final int type2 = GameContext.actors.state.secondary.info.type;
                        if (player2 == null) {
                            new SceneFlags().clear((byte) 4, (byte) 5);
                            return;
                        }
                        player2.play(mer);
                    }
                }
            }
        }
        // Reached on the normal paths, including when there is no map, when the frame-buffer state
        // is 2, and after a full tick.
        gameActivity.running = false;
    }
}
