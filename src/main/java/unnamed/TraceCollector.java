package unnamed;

import java.util.ArrayList;

/**
 * Collects trace entries.
 */
public class TraceCollector {
    public ArrayList<TraceEntry> entries = new ArrayList<>();

    public void collect(TraceEntry[] trace) {
        for (TraceEntry entry : trace) {
            if (entry != null) {
                entries.add(entry);
            }
        }
    }
}
