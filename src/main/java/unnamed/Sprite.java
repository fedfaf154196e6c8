package unnamed;

import android.opengl.Matrix;

/**
 * The marker drawn over a selected unit (or a cursor sprite of an action): its owner, the action
 * and offset it shows, the model matrix it is drawn with and the corners of its quad. A pinned
 * marker stays at the unit, a free one follows the view.
 */
public class Sprite {
    public static final int FREE_MODE = 0;
    public static final int PINNED_MODE = 1;

    public final Object owner;
    public int action;
    public OffsetPoint offset;
    public final float[] matrix = new float[16];
    /** x, y of the four corners: left-top, right-top, left-bottom, right-bottom. */
    public float[] coords = {-0.5f, 0.5f, 0.5f, 0.5f, -0.5f, -0.5f, 0.5f, -0.5f};

    public Sprite(Object owner) {
        this.owner = owner;
        Matrix.setIdentityM(this.matrix, 0);
    }

    public float[] getMatrix() {
        return this.matrix;
    }
}
