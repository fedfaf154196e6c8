package unnamed;

/**
 * The parser is fixed; frame index and frame time start at zero.
 */
public class SpriteData {

    public final RswParser parser;
    public int frameIndex;
    public float frameTime;
    // The map's terrain values read after it: its height (from version 1.3) and its type (from 1.8).
    public float height;
    public int type;

    public SpriteData(RswParser rswParser) {
        parser = rswParser;
    }

}
