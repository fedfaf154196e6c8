/*
 * Static colour helpers on packed ARGB ints: compositeColor lays one colour over another and uses
 * blendChannel for each of red, green and blue, while xyzToColor turns CIE XYZ values into an sRGB
 * colour and uses clamp to keep each channel in 0 to 255.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {
	public static final int ZERO = 0;

	static {
	    new ThreadLocal<>();
	}

public static int compositeColor(int foreground, int background) {
    int foregroundAlpha = Color.alpha(foreground);
    int backgroundAlpha = Color.alpha(background);

    // The combined alpha is 255 minus the product of both transparencies scaled back to 0..255:
    // foreground alpha 128 over an opaque background gives 255 - 127 * 0 / 255 = 255, and two
    // fully transparent colours give 0.
    int alpha = 0xff - (0xff - foregroundAlpha) * (0xff - backgroundAlpha) / 0xff;
    return Color.argb(alpha, ColorUtils.blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), ColorUtils.blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), ColorUtils.blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));

}

public static int clamp(int value, int min, int max) {
    if(value < min) {
        value = min;
    } else if(value > max) {
        value = max;
    }

    return value;
}

public static int blendChannel(int foregroundComponent, int foregroundAlpha, int backgroundComponent, int backgroundAlpha, int alpha) {
    // A zero combined alpha returns 0 early, which also keeps the division below from dividing by
    // zero.
    if(alpha == ColorUtils.ZERO) {
        return ColorUtils.ZERO;
    }

    return IntMath.blendTerm(255, foregroundAlpha, backgroundComponent * backgroundAlpha, foregroundComponent * 255 * foregroundAlpha) / (alpha * 0xff);
}

public static int xyzToColor(double x, double y, double z) {
    // Standard XYZ to linear sRGB matrix on a 0 to 100 input scale: the D65 white X 95.047, Y 100,
    // Z 108.883 gives red of about 1.0, which ends as 255.
    double red = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
    double green = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
    double blue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
    // sRGB gamma companding
    double redGamma = red > 0.0031308 ? Math.pow(red, 0.4166666666666667) * 1.055 - 0.055 : red * 12.92;
    double greenGamma = green > 0.0031308 ? Math.pow(green, 0.4166666666666667) * 1.055 - 0.055 : green * 12.92;
    double blueGamma = blue > 0.0031308 ? Math.pow(blue, 0.4166666666666667) * 1.055 - 0.055 : blue * 12.92;
    // Out-of-range channels are rounded and then clamped, so a linear -0.1 ends as 0 and 1.2 as
    // 255.
    return Color.rgb(ColorUtils.clamp((int) Math.round(redGamma * 255.0), 0, 255), ColorUtils.clamp((int) Math.round(greenGamma * 255.0), 0, 255),
            ColorUtils.clamp((int) Math.round(blueGamma * 255.0), 0, 255));
}
}
