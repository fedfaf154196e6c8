package unnamed;

/**
 * The GL maximum texture size the settings read; it comes from the GL probe and is stored as
 * GL_MAX_TEXTURE_SIZE.
 */
public class TextureUtil {
    public static int maxTextureSize;
}
