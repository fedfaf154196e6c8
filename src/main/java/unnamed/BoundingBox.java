package unnamed;

/**
 * An axis-aligned box around a set of points: grown point by point with include, then finish
 * (or normalize) works out its size, centre, half extents (radius) and the offset that centres it
 * on x and z.
 */
public class BoundingBox implements Cloneable {
    public float[] min = new float[]{Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] max = new float[]{-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
    public float[] size = new float[3];
    public float[] center = new float[3];
    public float[] radius = new float[3];
    public float[] offset = new float[3];

    public BoundingBox() {
    }

    /** Grows the box to hold the point (the first three values of v). */
    public void include(float[] v) {
        for (int i = 0; i < 3; i++) {
            if (v[i] < min[i]) {
                min[i] = v[i];
            }
            if (v[i] > max[i]) {
                max[i] = v[i];
            }
        }
    }

    /** Works out size, centre and half extents from min and max. */
    public void finish() {
        for (int i = 0; i < 3; i++) {
            size[i] = max[i] - min[i];
            center[i] = (min[i] + max[i]) / 2f;
            radius[i] = size[i] / 2f;
        }
    }

    /** As finish, and the offset that moves the centre to the origin on x and z. */
    public void normalize() {
        finish();
        offset[0] = center[0];
        offset[1] = min[1];
        offset[2] = center[2];
    }

    /** Takes min and max as given around the centre, and recomputes the rest. */
    public void update() {
        finish();
    }

    public void report() {
        finish();
    }

    public void guard() {
        finish();
    }

    @Override
    public BoundingBox clone() {
        BoundingBox copy = new BoundingBox();
        copy.min = min.clone();
        copy.max = max.clone();
        copy.size = size.clone();
        copy.center = center.clone();
        copy.radius = radius.clone();
        copy.offset = offset.clone();
        return copy;
    }
}
