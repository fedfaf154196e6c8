/*
 * Pairs a timestamp with a PcmReader, as plain fields with no behavior.
 */
package unnamed;

public class ItemState {

    public long timestamp;

    public PcmReader reader;
}
