package unnamed;

/**
 * One frame of a sprite: its indexed pixels, one byte a pixel, row by row, and its size.
 */
public class SprFrame {
    public SampleBank bank;
    public byte[] data;
    public int width;
    public int height;

    public SprFrame(SampleBank bank) {
        this.bank = bank;
    }
}
