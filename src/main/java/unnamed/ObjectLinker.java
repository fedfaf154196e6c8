package unnamed;

import java.util.HashMap;

/**
 * Links objects to one another.
 */
public class ObjectLinker {
    public HashMap<Object, Object> links = new HashMap<>();

    public void link(Object from, Object to) {
        links.put(from, to);
    }
}
