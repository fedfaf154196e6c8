package unnamed;

/**
 * One Huffman table of the archive decoder: for each code length the first code past it (limits,
 * shifted to sixteen bits) and the first place of its symbols in sorted, where the symbols stand
 * ordered by length, then by value.
 */
public class TreeSlot {
    public final int kind;
    public int[] limits = new int[16];
    public int[] starts = new int[16];
    public int[] sorted = new int[1028];
    public int symbolCount;

    public TreeSlot(int kind) {
        this.kind = kind;
    }
}
