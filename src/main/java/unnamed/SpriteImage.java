package unnamed;

/**
 * A sprite image as it is drawn: the image with the share of its texture it fills (scaleX,
 * scaleY), since the texture is rounded up to a power of two.
 */
public class SpriteImage extends FrameInfo {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
}
