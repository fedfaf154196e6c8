package unnamed;

/** TODO */
public class LiteralCoder {
    public int[] coders;
    public int decoder;
    public int lc;
    public int lpMask;

    public LiteralCoder(LzmaDecoder p0, int p1, int p2) {
    }

    public LiteralCoder() {
    }

}
