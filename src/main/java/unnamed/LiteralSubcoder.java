package unnamed;

/** TODO */
public class LiteralSubcoder {
    public int owner;
    public short[] probs;

}
