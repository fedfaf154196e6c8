package unnamed;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A unit's presence on the map: the actor it shows, its sprite sheet and current action with the
 * action's timing, its tint, its world position, and the effects playing on it. The map keeps one
 * per unit (MapController.units); MapActorView builds the bars, bubbles and captions on it.
 */
public class AudioHandler {
    public Actor actor;
    public BaseUnit sprites;
    /**
     * The direction (1 to 8) the unit shows as the camera sees it, which picks the frames of its
     * action; the frame sets it from the unit's facing and the camera's yaw.
     */
    public int layer = 1;
    /** The sprite action (block of frames) being played. */
    public int action;

    // The action being played and when it started; actionTime is how long it lasts.
    public Callback currentAction = Callback.STAND;
    public int actionState = 3;
    public long startTime;
    public long actionTime;
    public boolean reverseTime;

    public TintColor tint = new TintColor(1.0f, 1.0f, 1.0f, 1.0f);
    public TimedAnimation sceneEffect;

    // World position, and the cell and in-cell position it was last computed from.
    public Vector3 position = new Vector3();
    public Point cellPos = new Point();
    public PointF cachedPos = new PointF();
    public Point lastPosition = new Point();

    public ItemStack item;
    /**
     * The unit a tap anywhere on the map acts on (JoystickGLView sends ObjectActionPacket on it).
     * It is not the selection: nothing sets it, so a tap goes where it falls (BattleView.handleTouch).
     */
    public Actor record;
    public boolean paused;
    public boolean released;

    /** The effects playing on this unit; locked while they are walked. */
    public final ArrayList<EffectHost> effects = new ArrayList<EffectHost>();

    // What BattleView draws the unit with: the marker while it is selected (selectable then set),
    // its model matrix and position taken at the last snapshot, and how fast its sprite plays (1;
    // a unit at 0 is not drawn), read through stats.
    public Sprite sprite;
    /** The caption with the unit's names over it, once its names are known. */
    public NameCaption caption;
    public boolean selectable;
    public GlMatrix transformId = GlMatrix.identity();
    public float[] coords = new float[3];
    public float speed = 1.0f;
    public final AudioHandler stats = this;

    public AudioHandler() {
    }

    public void setActor(Actor actor) {
        this.actor = actor;
        if (actor != null) {
            // the view is attached to its actor, where the unit handlers look for it
            if (!actor.components.contains(this)) actor.addComponent(this);
            lastPosition.set(actor.x, actor.y);
            // the unit's sprites, built from its class and look when it first shows
            if (sprites == null && GameContext.coordinator != null) attach(new UnitSprites(actor));
        }
        snapshot();
    }

    public void attach(UnitSprites sprites) {
        this.sprites = sprites;
    }

    /** The component of the given class: this view itself, or one attached to the actor. */
    public <T> T getComponent(Class<T> type) {
        if (type.isInstance(this)) {
            return type.cast(this);
        }
        if (actor != null) {
            for (Object component : actor.components) {
                if (type.isInstance(component)) {
                    return type.cast(component);
                }
            }
        }
        return null;
    }

    public boolean isActive() {
        return !released && actor != null && actor.active && actor.visible;
    }

    /** A skill unit that is no longer active can't be interacted with. */
    public boolean isDisabled() {
        return actor == null || !actor.active;
    }

    // Per frame: nothing moves while paused or after release.
    public void update(long now) {
        if (paused || released) {
            return;
        }
        onUpdate(now);
    }

    public void onUpdate(long now) {
        if (actor == null) {
            return;
        }
        if (lastPosition.x != actor.x || lastPosition.y != actor.y) {
            lastPosition.set(actor.x, actor.y);
            // a step of the walk moved the unit: its cell under the other names it is read by
            actor.tileX = actor.posX = actor.x;
            actor.tileY = actor.posY = actor.y;
            actor.position.set(actor.x, actor.y);
        }
    }

    /**
     * Recomputes the world position from the actor's cell and its place in the cell (with the
     * offset of a step in progress); the caption over the unit follows it.
     */
    public void snapshot() {
        if (actor == null || GameContext.battleView == null || GameContext.battleView.mapLoader == null) {
            return;
        }
        Vector3 point = GameContext.battleView.computeTilePoint(actor.x, actor.y, actor.subX + actor.pos.x, actor.subY + actor.pos.y);
        position.set(point);
        coords = new float[]{position.x, position.y, position.z};
        transformId = GlMatrix.translation(coords);
        if (caption != null) caption.updatePosition();
    }

    /** Marks the unit as the selected one, so it is drawn highlighted. */
    public void activate() {
        selectable = true;
    }

    public void deactivate() {
        selectable = false;
    }

    /** The frame index of the current action at the time (getFrameIndex). */
    public int indexAt(long time) {
        return getFrameIndex(time);
    }

    /** The frame of the current action at index, with what to draw for it. */
    public PathPoint pathPointAt(int index) {
        return new PathPoint(index, sprites == null ? null : sprites.getInfo(index, action));
    }

    public void onCurrentChanged() {
        snapshot();
    }

    /** Starts an action now; a non-repeating one lasts one pass over its frames. */
    public void setAction(Callback action, long startTime) {
        if (action == null) {
            return;
        }
        currentAction = action;
        showSpeedBar(action.pcOffset, startTime, action.flag);
    }

    public int getFrameCount() {
        ImageFrame frame = getFrameInfo();
        return frame == null || frame.frames == null ? 1 : Math.max(1, frame.frames.length);
    }

    /** The frames of the current action in the current direction, or null before sprites are attached. */
    public ImageFrame getFrameInfo() {
        if (sprites == null || currentAction == null) {
            return null;
        }
        return sprites.getFrameInfo(action);
    }

    public int getFrameIndex(long currentTime) {
        int count = getFrameCount();
        long elapsed = reverseTime ? startTime : currentTime - startTime;
        if (elapsed < 0) {
            elapsed = 0;
        }
        int index = (int) (elapsed / frameDelayMillis());
        if (currentAction != null && currentAction.flag) {
            return index % count;
        }
        return Math.min(index, count - 1);
    }

    /** True once a non-repeating action has played through; a repeating one is always ready. */
    public boolean isActionReady(long currentTime) {
        if (currentAction == null || currentAction.flag) {
            return true;
        }
        long length = actionTime > 0 ? actionTime : getFrameCount() * 100L;
        return currentTime - startTime >= length;
    }

    public boolean isReady(long currentTime) {
        return isActionReady(currentTime);
    }

    /** Starts the sprite action at currentTime; a repeating one has no end. */
    public void showSpeedBar(int action, long currentTime, boolean repeating) {
        this.action = action;
        this.startTime = currentTime;
        this.actionTime = repeating ? 0L : (long) (getFrameCount() * frameDelayMillis());
    }

    /** Milliseconds a frame of the current action shows: its duration, or 100 without one. */
    public float frameDelayMillis() {
        ImageFrame frame = getFrameInfo();
        return frame == null || frame.duration <= 0 ? 100f : frame.duration * 1000f;
    }

    public RenderInfo getRenderInfo(int currentAnimation) {
        return sprites == null ? null : sprites.getInfo(getFrameIndex(System.currentTimeMillis()), currentAnimation);
    }

    /** Plays an effect on this unit, from source, between two points when they are given. */
    public void play(MapActorView source, EffectCode code, Vector3 from, Vector3 to, int level, long startTime, long endTime) {
        if (code == null) {
            return;
        }
        EffectHost effect = new EffectHost();
        effect.code = code;
        effect.source = source;
        effect.from = from;
        effect.to = to;
        effect.level = level;
        effect.startTime = startTime == 0L ? System.currentTimeMillis() : startTime;
        effect.duration = endTime < 0L ? 0L : endTime - effect.startTime;
        synchronized (effects) {
            effects.add(effect);
        }
    }

    public void playEffect(MapActorView source, EffectCode code, Vector3 from, Vector3 to, int level, long startTime, long endTime) {
        play(source, code, from, to, level, startTime, endTime);
    }

    /**
     * Shows a skill: its effect on the target (on the ground at x, y when there is none), and with
     * hit its hit effect too.
     */
    public static void playSkill(SkillData skill, MapActorView target, MapActorView source, int level, int x, int y, boolean hit) {
        if (skill == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (target != null) {
            target.play(source, skill.effect, null, null, level, now, -1L);
            if (hit) {
                target.play(source, skill.hitEffect, null, null, level, now, -1L);
            }
        } else if (source != null && GameContext.battleView != null && GameContext.battleView.mapLoader != null) {
            Vector3 ground = GameContext.battleView.computeTilePoint(x, y, 50, 50);
            source.play(source, skill.effect, source.position, ground, level, now, -1L);
        }
    }

    public void pruneFinishedEffects() {
        synchronized (effects) {
            Iterator<EffectHost> iterator = effects.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().finished) {
                    iterator.remove();
                }
            }
        }
    }

    public void detachViews() {
        paused = true;
    }

    public void onStop() {
        detachViews();
    }

    public void stop() {
        onStop();
    }

    public void onDestroy() {
        synchronized (effects) {
            effects.clear();
        }
        released = true;
    }

    public void release() {
        onDestroy();
    }

    public void releaseAudio() {
        release();
    }

    public void resetState() {
        currentAction = Callback.STAND;
        startTime = 0L;
        actionTime = 0L;
    }

    public void rewind() {
        startTime = System.currentTimeMillis();
    }

    public void seek(long time) {
        startTime = System.currentTimeMillis() - time;
    }

    public void play() {
        paused = false;
    }

    public void play2() {
        play();
    }

    public void playSound() {
        play();
    }

    public void process() {
        update(System.currentTimeMillis());
    }

    public void report2() {
        DebugLog2.log("unit " + (actor == null ? -1 : actor.id) + " action " + currentAction);
    }

    public void fail() {
        paused = true;
    }

    public void fail(int code, boolean stop) {
        paused = stop;
    }

    public void fail(long time) {
        seek(time);
    }

    public void update() {
        update(System.currentTimeMillis());
    }

    public void release(int a, int b, int c, int d, int e, int f) {
        release();
    }
}
