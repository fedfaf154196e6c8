package unnamed;

import java.util.HashMap;

/**
 * File contents kept by name; invalidate drops them all.
 */
public class FileCache {
    public HashMap<String, byte[]> files = new HashMap<String, byte[]>();

    public void invalidate() {
        files.clear();
    }
}
