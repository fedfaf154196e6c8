package unnamed;

import java.util.LinkedList;

/** TODO */
public class TrackList {
    public int id;
    public int version;
    public LinkedList<CounterSet2> items;
    public int x;
    public int y;

}
