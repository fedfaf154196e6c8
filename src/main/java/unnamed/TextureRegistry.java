package unnamed;

/**
 * What the texture packers have in common: the textures they hold are looked up by name
 * (PackedKeyComparator orders their keys).
 */
public class TextureRegistry {
}
