package unnamed;

import java.util.HashMap;

/**
 * The players the client knows on the current map, by id, and the local player's own state
 * (stats).
 */
public class PlayerList {
    public final HashMap<Integer, PlayerUnit> players = new HashMap<>();
    public ContextHost stats = new ContextHost();

    public synchronized void add(int id, PlayerUnit player) {
        players.put(id, player);
    }

    public synchronized void remove(int id) {
        players.remove(id);
    }

    /** The player with this id, or null when there is none. */
    public synchronized PlayerUnit findPlayer(int id) {
        return players.get(id);
    }
}
