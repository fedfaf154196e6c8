package unnamed;

import java.util.HashMap;

/**
 * Plain hash map, used where emoji data is looked up by key.
 */
public class EmojiMapWrapper<K, V> extends HashMap<K, V> {
}
