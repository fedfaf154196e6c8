package unnamed;

/**
 * StringTable subclass that only carries the font load callback given at construction.
 */
public class SessionWrapper extends StringTable {

    public FontLoadCallback callback;

    public SessionWrapper(FontLoadCallback cb){
        callback = cb;
    }
}
