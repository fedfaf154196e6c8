package unnamed;

import java.util.HashMap;

/**
 * Data kept between screens by name; flush drops it.
 */
public class DataCache {
    public final HashMap<String, Object> entries = new HashMap<String, Object>();

    public void flush() {
        entries.clear();
    }
}
