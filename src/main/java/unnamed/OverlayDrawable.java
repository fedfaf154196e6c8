package unnamed;

/**
 * Named only by the obfuscator's decoy branches; it keeps what it was last given.
 */
public class OverlayDrawable {
    public int alpha;

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
