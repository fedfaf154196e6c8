package unnamed;

/**
 * One image of a sprite (SPR): its size in pixels and the GL textures it was uploaded to
 * (primary for the palette image, secondary for the RGBA one; 0 while not uploaded).
 */
public class FrameInfo {
    public int width;
    public int height;
    public int primary;
    public int secondary;
}
