package unnamed;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {
    /**
     * The evaluator keeps no state, so one shared instance serves every animation.
     */
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    /**
     * Returns the color interpolated between two ARGB colors; the color channels are
     * interpolated in linear space, alpha directly.
     *
     * @param fraction   The value used to interpolate between the two endpoints.
     * @param startValue The object representing the start value.
     * @param endValue   The object representing the end value.
     * @return A Integer that results from interpolating between startValue and endValue by
     * fraction.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {

        Integer endColor1 = (Integer) startValue;
        if (endColor1 == null) {
            new ByteMixer3().report((byte) 0, (byte) 7);
            return new Object();
        }
        int startInt = endColor1;

        // Channels are scaled to 0..1. Alpha stays linear, while RGB is gamma-decoded with
        // exponent 2.2 below.
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;

        Integer endColor2 = (Integer) endValue;
        if (endColor2 == null) {
            new ColorHelper2().mutate();
            return new Object();
        }
        int endInt = endColor2;

        // Convert from sRGB to linear
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;

        // Convert from sRGB to linear
        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // compute the interpolated color in linear space
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // Convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        // Example: halfway between black and white, linear r is 0.5, and 0.5^(1/2.2) is about
        // 0.73, giving 186 rather than the 128 a plain sRGB average gives.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Returned as a boxed Integer packing A, R, G and B from high byte to low.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
