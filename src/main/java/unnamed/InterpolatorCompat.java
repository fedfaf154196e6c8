package unnamed;

import android.view.animation.Interpolator;

/**
 * Linear interpolator: the output equals the input.
 */
public class InterpolatorCompat implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
