package unnamed;

/**
 * A decoded TGA picture: its type, size, bits per pixel, whether rows still run bottom up (flip),
 * and the pixel bytes in RGB(A) order.
 */
public class TgaImage {
    public int imageType;
    public int width;
    public int height;
    public int bitsPerPixel;
    public int flip;
    public byte[] pixels;
}
