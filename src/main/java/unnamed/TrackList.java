package unnamed;

import java.util.LinkedList;

/**
 * The quest the player tracks on the map: its id and state, where it leads (x, y) and its
 * counters.
 */
public class TrackList {
    public int id;
    public int version;
    public LinkedList<CounterSet2> items;
    public int x;
    public int y;

}
