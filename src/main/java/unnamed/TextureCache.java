package unnamed;

import java.util.HashMap;

/**
 * A cache of textures by name, emptied on clear and marked when flushed.
 */
public class TextureCache {
    public HashMap<String, Object> textures = new HashMap<>();
    public boolean flushed;

    public void clear() {
        textures.clear();
    }

    public void flush() {
        flushed = true;
    }
}
