package unnamed;

import android.graphics.Point;

/**
 * A decoded texture: its pixels as ARGB (colors, and the same array as pixels), one alpha byte
 * per pixel (alphas), its size (offset holds width and height) and the depth of the source.
 */
public class DecodedImage {
    public int[] colors;
    public int[] pixels;
    public byte[] alphas;
    public Point offset;
    public int width;
    public int height;
    public int bitsPerPixel;

    public DecodedImage(int width, int height, int bitsPerPixel) {
        this.width = width;
        this.height = height;
        this.bitsPerPixel = bitsPerPixel;
        this.colors = new int[width * height];
        this.pixels = this.colors;
        this.alphas = new byte[width * height];
        this.offset = new ImagePoint(width, height);
    }
}
