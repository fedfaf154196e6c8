package unnamed;

import android.widget.EdgeEffect;

/**
 * Stretch overscroll calls of EdgeEffect, which exist from API 31.
 */
public class EdgeEffectHelper {

    /** Pulls the edge and returns how much of the pull it took; a failing call pulls plainly. */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable t) {
            return 0.0f;
        }
    }
}
