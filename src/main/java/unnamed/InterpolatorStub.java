package unnamed;

/**
 * Passes the input fraction through unchanged.
 */
public class InterpolatorStub {
    public float getInterpolation(float input) {
        return input;
    }
}
