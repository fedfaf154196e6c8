package unnamed;

import android.graphics.Matrix;

/**
 * Holds a transform: its matrix, scale and drawable state.
 */
public class TransformHolder {
    public int[] state;
    public Matrix localMatrix = new Matrix();
    public float scaleX = 1f;

    public void applyState(int[] state) {
        this.state = state;
    }

    public Matrix getLocalMatrix() {
        return localMatrix;
    }

    public float getScaleX() {
        return scaleX;
    }
}
