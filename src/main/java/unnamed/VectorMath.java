package unnamed;

/**
 * Vector arithmetic on float arrays.
 */
public class VectorMath {
    public void normalize(float[] v) {
        float sum = 0f;
        for (float f : v) {
            sum += f * f;
        }
        float length = (float) Math.sqrt(sum);
        if (length != 0f) {
            for (int i = 0; i < v.length; i++) {
                v[i] /= length;
            }
        }
    }
}
