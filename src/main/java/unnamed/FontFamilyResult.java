package unnamed;

/**
 * What a font provider answered for one request: a status code (0 ok, 1 wrong certificates) and
 * the font files it offers.
 */
public class FontFamilyResult {
    public final int statusCode;
    public final UriSource[] entries;

    public FontFamilyResult(int statusCode, UriSource[] entries) {
        this.statusCode = statusCode;
        this.entries = entries;
    }
}
