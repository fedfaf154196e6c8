/*
 * String table that also keeps the font load callback passed to its constructor.
 */
package unnamed;

public class SessionWrapper extends StringTable {

    public FontLoadCallback fontCallback;

    public SessionWrapper(FontLoadCallback cb){
        fontCallback = cb;
    }
}
