package unnamed;

/**
 * TODO
 */
public class ResourceFontEntry {
}
