package unnamed;

/**
 * Named only by the obfuscator's decoy branches: it keeps the values it is given.
 */
public class CustomDrawable {
    public int alpha = 255;
    public boolean dither;

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setDither(boolean dither) {
        this.dither = dither;
    }
}
