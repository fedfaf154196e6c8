package unnamed;

/**
 * A pair of class keys switched by effect flag bits: keyA becomes keyB while any mask bit is set,
 * and goes back when none is (PlayerUnit.JOB_PAIRS).
 */
public class DataChunk {
    public final int mask;
    public final ImageKey keyA;
    public final ImageKey keyB;

    public DataChunk(int mask, ImageKey keyA, ImageKey keyB) {
        this.mask = mask;
        this.keyA = keyA;
        this.keyB = keyB;
    }
}
