package unnamed;

/** TODO */
public class Stats {
    public long start;
    public int duration;

}
