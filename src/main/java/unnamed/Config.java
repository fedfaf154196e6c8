package unnamed;

/**
 * What the GL renderer found the device supports.
 */
public class Config {
    /** True when filtered (linear) atlas textures are used; atlas coordinates then stay one texel in. */
    public static boolean graphics_FilteredTextureSupported;
}
