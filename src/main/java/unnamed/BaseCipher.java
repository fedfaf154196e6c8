package unnamed;

/**
 * Part of the obfuscator's string hiding: a cipher configured by its subclasses (ids, a byte table,
 * initialize parameters and byte-mix steps). It keeps the configuration and decodes nothing; the
 * decoy branches call its other members.
 */
public class BaseCipher {
    public int primaryId;
    public int lowId;
    public int highId;
    public int markerId;

    public int[] seeds;
    public byte[] steps;
    public int[] firstIds;
    public int[] secondIds;
    public byte[] table;

    /** Keeps the configuration as given. */
    public void initialize(int seedA, int seedB, int seedC, byte stepA, byte stepB, byte stepC, byte stepD,
            int seedD, int seedE, int[] firstIds, int[] secondIds, byte[] table) {
        this.seeds = new int[]{seedA, seedB, seedC, seedD, seedE};
        this.steps = new byte[]{stepA, stepB, stepC, stepD};
        this.firstIds = firstIds;
        this.secondIds = secondIds;
        this.table = table;
    }

    public byte mixFirst(byte a, byte b) {
        return a;
    }

    public byte mixSecond(byte a, byte b) {
        return a;
    }

    public byte mixThird(byte a, byte b) {
        return a;
    }

    public byte mixFourth(byte a, byte b) {
        return a;
    }

    public byte mixFifth(byte a, byte b) {
        return a;
    }

    public byte mixSixth(byte a, byte b) {
        return a;
    }

    public void skip(DecoderState state) {
    }

    public void advance(DecoderState state) {
    }

    public void rewind(DecoderState state) {
    }

    public int blockSize() {
        return 1;
    }

    public void mix(byte a, byte b) {
    }

    public void fail(byte a, byte b) {
    }

    public void report(byte a, byte b) {
    }

    public void guard(byte a, byte b) {
    }

    public void guard() {
    }

    public void reportMissing(int code) {
    }
}
