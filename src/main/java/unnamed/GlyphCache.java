package unnamed;

/**
 * Root of the emoji lookup tree of one metadata set.
 */
public class GlyphCache extends EmojiNode {

    public GlyphCache(int size) {
        super(size);
    }
}
