package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The player's guild: its members and expulsions as last received, the guild's own state (name,
 * level, notice, positions...) kept in inventory, the exp its members have paid in all (against
 * which the member list shows each member's share) and the member sprites already rendered, by
 * character id.
 */
public class GuildInfo {
    public LinkedList<SpriteDef> members = new LinkedList<SpriteDef>();
    public InventoryState inventory = new InventoryState();
    /** The expelled members, name and reason each: the list the guild state keeps them in. */
    public LinkedList<KeyValue> expulsions = inventory.pairs;
    public int guildExp;
    public HashMap<Integer, Bitmap> memberSprites = new HashMap<Integer, Bitmap>();

    /** The position with this id, made empty on first use. */
    public SlotEntry getPosition(int positionId) {
        return inventory.slot(positionId);
    }
}
