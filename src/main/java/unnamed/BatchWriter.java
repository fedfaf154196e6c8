package unnamed;

import java.util.ArrayList;

/**
 * Collects batches of records it is asked to write.
 */
public class BatchWriter {
    public ArrayList<BatchRecord> written = new ArrayList<>();

    public void write(ArrayList<BatchRecord> records) {
        written.addAll(records);
    }
}
