package unnamed;

/**
 * One objective of a quest: the monster or item it counts (id), how far it has come (rangeStart
 * to rangeEnd), the target (weight) and the extra value the server sent with it.
 */
public class StatusEntry {
    public int id;
    public int rangeStart;
    public int rangeEnd;
    public int weight;
    public Short extra;

    public StatusEntry(int id, int rangeStart, int rangeEnd, int weight, Short extra) {
        this.id = id;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.weight = weight;
        this.extra = extra;
    }
}
