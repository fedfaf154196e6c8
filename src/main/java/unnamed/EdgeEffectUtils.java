package unnamed;

import android.widget.EdgeEffect;

public final class EdgeEffectUtils {

    /**
     * On API 31 and above, returns the distance the helper consumed. Otherwise it pulls and
     * reports all of f as consumed.
     */
    public static float onPull(EdgeEffect edgeEffect, float f, float f2) {
        if (SdkVersionUtil.isSupported()) {
            return EdgeEffectHelper.onPullDistance(edgeEffect, f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    /**
     * Below API 31 the distance is always 0.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        if (SdkVersionUtil.isSupported()) {
            return EdgeEffectHelper.getDistance(edgeEffect);
        }
        return 0.0f;
    }
}
