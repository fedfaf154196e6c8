package unnamed;

/**
 * The parser is fixed; frame index and frame time start at zero.
 */
public class SpriteData {

    public final RswParser parser;
    public int frameIndex;
    public float frameTime;

    public SpriteData(RswParser rswParser) {
        parser = rswParser;
    }

}
