package unnamed;

/**
 * TODO
 */
public class TextLayoutImpl {
}
