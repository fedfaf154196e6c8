package unnamed;

/**
 * The probabilities of one literal context: 0x100 for the plain tree, 0x200 more for literals
 * decoded against a match byte.
 */
public class LiteralSubcoder {
    public final LiteralCoder owner;
    public final short[] probs = new short[0x300];

    public LiteralSubcoder(LiteralCoder owner) {
        this.owner = owner;
    }
}
