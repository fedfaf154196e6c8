package unnamed;

/** TODO */
public class TextureRegistry {
}
