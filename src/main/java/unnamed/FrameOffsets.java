package unnamed;

/**
 * The per-frame offsets of a sprite layer, two shorts (x, y) a frame.
 */
public class FrameOffsets {
    public short[] values;
}
