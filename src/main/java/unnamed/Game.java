package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The global state under the name the item, inventory and guild views read it by (every holder of
 * AppContext), with the guild emblems received so far, by guild id and emblem version, and the
 * loading of item icons on the background executor.
 */
public class Game extends AppContext {
    public static HashMap<Long, Bitmap> emblems = new HashMap<>();
    /** The local player's state, as the item and zone packets read it (set by ErrorPacketJ.setPlayer). */
    public ActorState state;

    public Bitmap getBitmap(int guildId, int version) {
        return emblems.get(((long) guildId << 32) | (version & 0xffffffffL));
    }

    public void loadAsync(IconLoadTask task) {
        executor.execute(task);
    }
}
