package unnamed;

/**
 * Reader of a section of item records (ChunkReader): keeps the records last read, and counts the
 * times it is flushed.
 */
public class ItemSection implements ChunkReader {
    public RecordHeader2[] records;
    public int first;
    public int second;
    public int count;
    public Object last;

    public void flush() {
        count++;
    }
}
