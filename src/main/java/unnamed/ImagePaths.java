package unnamed;

/**
 * The folders of the client data that the images are read from, under the names the loaders
 * read them by: the interface textures (data\texture\<folder>\...) and the sprites of dropped
 * items and of effects (data\sprite\<folder>\...).
 */
public class ImagePaths {
    public ImagePaths textures = this;
    public ImagePaths directories = this;
    public ImagePaths assets = this;
    public ImagePaths dirs = this;
    public ImagePaths paths = this;

    /** The interface textures. */
    public String folder = "interface";
    public String texturePath = folder;
    /** The name the login background's tiles share (t<n>_<prefix><row>-<column>.bmp). */
    public String prefix = "\ubc30\uacbd";
    /** The sprites of items lying on the ground. */
    public String itemSprites = "item";
    /** The effect sprites, with the damage digits (subDir), msg and emotion in it. */
    public String baseDir = "이팩트";
    public String subDir = "number";
    /** The cart sprite of the merchant classes, under the effect folder. */
    public String name = "손수레";
}
