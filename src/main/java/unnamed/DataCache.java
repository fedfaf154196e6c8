package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Data kept between screens: the sprites of mobs and dropped items by id (maps), the shop icons
 * by path (bitmaps, with the placeholder shown while one loads), the quest states by quest id and
 * the guild emblems; flush drops it.
 */
public class DataCache {
    public final HashMap<String, Object> entries = new HashMap<String, Object>();

    // The sub-holders read as maps and bitmaps are the cache itself.
    public final DataCache maps = this;
    public final DataCache bitmaps = this;

    /** Sprites of mobs and NPCs by class id, of dropped items by item id. */
    public final HashMap<Integer, UnitSprites> mobSprites = new HashMap<Integer, UnitSprites>();
    public final HashMap<Integer, UnitSprites> itemSprites = new HashMap<Integer, UnitSprites>();
    /** Shop icons by path. */
    public final HashMap<String, Bitmap> map = new HashMap<String, Bitmap>();
    /** Shown in place of an icon until it is loaded (an item icon is 24 by 24). */
    public Bitmap placeholder = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
    /** The quests by id: the same map the quest list reads. */
    public final HashMap<Integer, StatusList> statusMap = AppContext.gameData.statuses;

    /** The emblem of a guild by guild id and emblem version, null until it was received. */
    public Bitmap get(int guildId, int emblemId) {
        return AppContext.game.getBitmap(guildId, emblemId);
    }

    public void flush() {
        entries.clear();
        mobSprites.clear();
        itemSprites.clear();
        map.clear();
        statusMap.clear();
    }
}
