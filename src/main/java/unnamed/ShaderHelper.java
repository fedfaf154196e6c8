package unnamed;

import android.graphics.Matrix;

/**
 * Holds its local matrix.
 */
public class ShaderHelper {
    public Matrix localMatrix = new Matrix();

    public Matrix getLocalMatrix() {
        return localMatrix;
    }
}
