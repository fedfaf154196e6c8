package unnamed;

import java.util.ArrayList;

/**
 * Takes in records with a count, and keeps the ones that failed.
 */
public class RecordSink {
    public ArrayList<RecordEntry> records = new ArrayList<>();
    public TileRecord failed;
    public int code;

    public void accept(RecordEntry entry, int code) {
        records.add(entry);
        this.code = code;
    }

    public void fail(TileRecord record, int code) {
        failed = record;
        this.code = code;
    }
}
