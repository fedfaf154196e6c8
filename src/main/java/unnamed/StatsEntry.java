package unnamed;

/**
 * Plain mutable record of two ints and a ChunkReader, with no validation.
 */
public class StatsEntry {
    public int firstSize;
    public int secondSize;
    public ChunkReader reader;
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
