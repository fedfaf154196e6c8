/*
 * Plain holder of three mutable int counters that callers read and write directly.
 */
package unnamed;

public class CounterSet2 {
    public int index;

    public CounterSet2(TrackList metaList) {
    }

    public int count;
    public int total;
}
