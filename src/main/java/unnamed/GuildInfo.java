package unnamed;

import java.util.LinkedList;

/**
 * The player's guild: its members as last received, and the guild's own state (name, level,
 * notice...) kept in inventory.
 */
public class GuildInfo {
    public LinkedList<SpriteDef> members = new LinkedList<SpriteDef>();
    public InventoryState inventory = new InventoryState();
}
