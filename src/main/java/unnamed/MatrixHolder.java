package unnamed;

import android.graphics.Matrix;

/**
 * Holds its local matrix.
 */
public class MatrixHolder {
    public Matrix localMatrix = new Matrix();

    public Matrix getLocalMatrix() {
        return localMatrix;
    }
}
