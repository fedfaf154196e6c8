package unnamed;

/**
 * A sprite's images: its channel count, its frames (indexed pixels with their size) and the
 * palette keys the frames are drawn with.
 */
public class SampleBank {
    public int channels;
    public SprFrame[] frames;
    public CompositeKey[] keys;
}
