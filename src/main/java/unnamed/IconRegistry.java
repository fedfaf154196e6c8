package unnamed;

import java.util.HashMap;

/**
 * The status icons by their status id: one object per id, made the first time the id is
 * registered, so maps keyed by it find each status again. ALL_RIDING (613) and ON_PUSH_CART (673)
 * are the two statuses the unit code asks about by name.
 */
public class IconRegistry {
    public static final HashMap<Integer, IconRegistry> byId = new HashMap<>();

    public static final IconRegistry ALL_RIDING = register(613);
    public static final IconRegistry ON_PUSH_CART = register(673);

    public final int id;

    private IconRegistry(int id) {
        this.id = id;
    }

    /** The status of this id, made and kept on first use. */
    public static synchronized IconRegistry register(int id) {
        IconRegistry icon = byId.get(id);
        if (icon == null) {
            icon = new IconRegistry(id);
            byId.put(id, icon);
        }
        return icon;
    }
}
