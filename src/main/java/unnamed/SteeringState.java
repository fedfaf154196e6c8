package unnamed;

public class SteeringState extends ModelTransformer {

    public boolean locked = false;

    public boolean hasTarget = false;
    public boolean enabled = true;
    public boolean reversed = false;
    /** Set by the states that follow a unit about (carts, falcons) once they are made. */
    public boolean active;
    public int targetIndex = -1;
    public AudioHandler right;
    public AudioHandler left;
    /** Low 3 bits the direction (0 to 7), upper bits the animation group. */
    public int facing;
    public int state;
    /** What the frame draws the state by (read through stats): at 0 it is not drawn. */
    public float speed = 1.0f;
    /** How fast the playback runs (setSpeed). */
    public float playbackSpeed;

    /** The unit this state follows, and the version of it last applied. */
    public Actor target;
    public int lastVersion;
    /** Persistent states are dropped with their target; others only lose the target. */
    public boolean persistent;
    public boolean removed;
    public boolean forceRefresh;
    /** The model matrix taken at the last update(view), for drawing (its position is in coords). */
    public GlMatrix transformId;
    /** What the frame reads speed through: the state itself. */
    public final SteeringState stats = this;

    /** Turns back to direction 0, keeping the animation group. */
    public void resetTurn() {
        facing &= ~7;
    }

    public void restart() {
        resetTurn();
        state = 0;
    }

    public void setSpeed(float speed) {
        this.playbackSpeed = speed;
    }

    /** Starts the playback over (frame 0, now) and turns back to direction 0, as the target changed. */
    public void reset() {
        reset(unitIndex, System.currentTimeMillis(), paused);
        resetTurn();
    }

    /**
     * The frame's update: turns toward the target as the camera (view) is turned, updates the model,
     * then keeps its matrix and position for drawing.
     */
    public void update(GlMatrix view) {
        steer(MapController.yawOf(view));
        update();
        transformId = matrix;
        coords[0] = position.x;
        coords[1] = position.y;
        coords[2] = position.z;
    }

    /** Takes the unit made for this state (ShadowConfigRunner) as the one it plays. */
    public void addUnit(BaseUnit unit) {
        setUnit(unit);
    }

    /** The frame at index of the current action, with what to draw for it. */
    public PathPoint pathPointAt(int index) {
        return new PathPoint(index, unit == null ? null : unit.getInfo(index, unitIndex));
    }

    public void steer(float turnSpeed) {
        Vector3 position = null;
        // The target's position comes from the left handler, else the right, and only while
        // hasTarget is set.
        if (hasTarget) {
            if (left != null) {
                position = left.position;
            } else if (right != null) {
                position = right.position;
            }
        }
        if (position != null) {
            float dx = this.position.x - position.x;
            float dy = this.position.y - position.y;
            float targetDirection = (float) Math.atan2(-dx, dy);
            // radians to degrees
            targetDirection *= 57.29578F;
            int newDir = MapController.directionIndex(turnSpeed, targetDirection);
            // The low 3 bits of facing hold the direction (0 to 7) and the upper bits the
            // animation group; only the direction bits are replaced.
            int currentBaseDir = facing & 7;
            if (ActionTable.decode(newDir) == currentBaseDir) {
                return;
            }
            int animationType = facing & ~7;
            animationType |= ActionTable.decode(newDir);
            // A combined value beyond the unit's direction table falls back to 0.
            if (animationType >= unit.directions.length) {
                animationType = 0;
            }
            facing = animationType;
        }
    }

    public void onUpdate() {

    }

    public void start(AudioHandler handler, Vector3 vector, String[] song, String first,
            boolean bool) {
        right = handler;
        position = new Vector3(handler.position);
        position.add(vector);
        resetTurn();
        // The state is set before the runner is queued, and stays set even when no executor
        // exists.
        state = 3;

        ShadowConfigRunner runner = new ShadowConfigRunner(this, bool, song, first);
        if (AppContext.executor == null) { return; }
        AppContext.executor.execute(runner);
    }
}
