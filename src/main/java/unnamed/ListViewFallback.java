package unnamed;

/**
 * A point or size on the screen or the ground plane, in floats.
 */
public class ListViewFallback {
    public float x;
    public float y;

    public ListViewFallback() {
    }

    public ListViewFallback(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public ListViewFallback(ListViewFallback other) {
        this.x = other.x;
        this.y = other.y;
    }

    public void set(ListViewFallback other) {
        this.x = other.x;
        this.y = other.y;
    }

    public void add(ListViewFallback other) {
        this.x += other.x;
        this.y += other.y;
    }

    /** The direction from the origin to this point, in radians. */
    public float angle() {
        return (float) Math.atan2(y, x);
    }

    public void setScale(float scale) {
        this.x *= scale;
        this.y *= scale;
    }

    public void reset() {
        this.x = 0.0f;
        this.y = 0.0f;
    }

    public void fail(float value) {
        reset();
    }

    public void handle(float value) {
        setScale(value);
    }

    public void bind(ListViewFallback other) {
        set(other);
    }

    public void attach(ListViewFallback other) {
        add(other);
    }

    public void check() {
        if (Float.isNaN(x) || Float.isNaN(y)) {
            reset();
        }
    }

    public void dispose() {
        reset();
    }
}
