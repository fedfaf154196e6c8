package unnamed;

/**
 * Takes a page of the char server's character list (packet 0x99D) into the select screen's list.
 */
public class ArrayCodec {
    public static void apply(NullGuardStub38[] entries, int version) {
        SkipHelper.add(entries);
    }
}
