package unnamed;

/**
 * An object entry of an RSM model. The loader skips its nine floats (and the int of version 1.3
 * and later), so it only records the model it belongs to.
 */
public class FileTable {
    public final DecodeState owner;

    public FileTable(DecodeState owner) {
        this.owner = owner;
    }
}
