package unnamed;

/**
 * TODO
 */
public class TypefaceBase {
}
