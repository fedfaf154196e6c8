package unnamed;

/**
 * Plain mutable record of two ints and a ChunkReader, with no validation.
 */
public class StatsEntry {
    public int firstSize;
    public int secondSize;
    public ChunkReader reader;

    /** Named only by a decoy branch; it changes nothing. */
    public void setState(int state) {
    }
}
