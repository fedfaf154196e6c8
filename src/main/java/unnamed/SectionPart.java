package unnamed;

/**
 * One line of a status icon's description: its text (with "%s" where the time left goes) and its
 * colour as 0xRRGGBB.
 */
public class SectionPart {
    public final StateIconLoader loader;
    public String text;
    public String format;
    public int color;

    public SectionPart(StateIconLoader loader) {
        this.loader = loader;
    }
}
