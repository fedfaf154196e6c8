package unnamed;

/**
 * LZMA's literal decoders: one set of 0x300 probabilities for each context of lc bits of the
 * previous byte and lp bits of the position.
 */
public class LiteralCoder {
    public final LzmaDecoder decoder;
    public final int lc;
    public final int lpMask;
    public final LiteralSubcoder[] coders;

    public LiteralCoder(LzmaDecoder decoder, int lc, int lp) {
        this.decoder = decoder;
        this.lc = lc;
        this.lpMask = (1 << lp) - 1;
        this.coders = new LiteralSubcoder[1 << (lc + lp)];
        for (int i = 0; i < this.coders.length; i++) {
            this.coders[i] = new LiteralSubcoder(this);
        }
    }
}
