package unnamed;

/**
 * One image of a sprite (SPR): its size in pixels, the share of its texture it fills (scaleX,
 * scaleY; the texture is rounded up to a power of two) and the GL textures it was uploaded to
 * (primary for the palette image, secondary for the RGBA one; 0 while not uploaded).
 */
public class FrameInfo {
    public int width;
    public int height;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int primary;
    public int secondary;
    /** The palette indexes of the image, row by row (paletted images only). */
    public byte[] data;
}
