package unnamed;

/** TODO */
public class SlotSpinner {
    public int stats;
    public int transformId;
    public int coords;
    public int phase;
    public int startTime;

    public int indexAt(long p0) {
        return 0;
    }

}
