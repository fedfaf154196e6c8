package unnamed;

/**
 * The map camera: it looks down at a fixed 45 degrees on the point it follows, turned by angle
 * (yaw, degrees) and pulled back by distance (the zoom). moving and turning tell the frame that
 * the view changed; the frame clears them once it has redrawn.
 */
public class Camera {
    public static final float MIN_ZOOM = 150.0f;

    public float zoom = 400.0f;
    public float maxZoom = 1000.0f;
    public float distance = zoom;
    public float angle;
    public float rotationY;
    public float aspect = 1.0f;

    public float[] position = new float[3];
    public float[] lastPosition = new float[3];
    public float lastAngle;
    public float[] eye = new float[4];

    // A new camera's view has not been drawn yet, so the first frame draws it all.
    public boolean moving = true;
    public boolean turning = true;

    /** The camera's turn about the vertical axis, as a matrix. */
    public GlMatrix viewMatrix = GlMatrix.identity();

    public Camera() {
    }

    /** A copy for a render pass, so the pass sees one pose even if the camera moves meanwhile. */
    public Camera copy() {
        Camera copy = new Camera();
        copy.zoom = zoom;
        copy.maxZoom = maxZoom;
        copy.distance = distance;
        copy.angle = angle;
        copy.rotationY = rotationY;
        copy.aspect = aspect;
        copy.position = position.clone();
        copy.lastPosition = lastPosition.clone();
        copy.lastAngle = lastAngle;
        copy.eye = eye.clone();
        copy.moving = moving;
        copy.turning = turning;
        copy.viewMatrix = GlMatrix.copy(viewMatrix);
        return copy;
    }

    /** Sets the zoom, kept between MIN_ZOOM and maxZoom; the distance follows it. */
    public void setZoom(float zoom) {
        this.zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, zoom));
        float newDistance = this.zoom / aspect;
        if (newDistance != distance) {
            distance = newDistance;
            moving = true;
        }
    }

    /** Sets the farthest the camera may zoom out to. */
    public void setDistance(int maxDistance) {
        maxZoom = maxDistance / 10.0f;
        setZoom(zoom);
    }

    /** Turns the camera to angle degrees, kept in [0, 360). */
    public void setAngle(float angle) {
        float a = angle % 360.0f;
        if (a < 0) {
            a += 360.0f;
        }
        if (a != this.angle) {
            this.angle = a;
            this.rotationY = a;
            viewMatrix = GlMatrix.rotate(a / 180.0f * (float) Math.PI, 0.0f, 1.0f, 0.0f);
            turning = true;
        }
    }

    /** Follows the player: the camera's point goes to where the player's model stands. */
    public void update() {
        AudioHandler transformer = GameContext.battleView.mapController.transformer;
        if (transformer == null || transformer.position == null) {
            return;
        }
        Vector3 target = transformer.position;
        if (position[0] != target.x || position[1] != target.y || position[2] != target.z) {
            position[0] = target.x;
            position[1] = target.y;
            position[2] = target.z;
            moving = true;
        }
    }

    public void add() {
        setZoom(zoom + 1.0f);
    }

    public void reset() {
        position = new float[3];
        lastPosition = new float[3];
        angle = 0.0f;
        rotationY = 0.0f;
        lastAngle = 0.0f;
        viewMatrix = GlMatrix.identity();
        moving = true;
        turning = true;
    }

    public void report() {
        DebugLog2.log("camera at " + position[0] + "," + position[1] + "," + position[2] + " angle " + angle + " zoom " + zoom);
    }

    public void report(float value) {
        report();
    }
}
