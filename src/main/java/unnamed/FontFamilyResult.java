package unnamed;

/**
 * TODO
 */
public class FontFamilyResult {
}
