package unnamed;

/**
 * Steps from 0 to 1 when the input reaches 1.
 */
public class StepInterpolator {
    public float getInterpolation(float input) {
        return input < 1f ? 0f : 1f;
    }
}
