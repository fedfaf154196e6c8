package unnamed;

import android.util.SparseArray;

/**
 * One node of the emoji lookup tree, keyed by codepoint. The node where an emoji's sequence ends
 * holds that emoji's table.
 */
public class EmojiNode {
    public final SparseArray<EmojiNode> children;
    public CodepointTable table;

    public EmojiNode() {
        this(1);
    }

    public EmojiNode(int size) {
        children = new SparseArray<>(size);
    }

    /** Adds the emoji's codepoints from start to end as a path below this node. */
    public void put(CodepointTable data, int start, int end) {
        int codepoint = data.getCodepoint(start);
        EmojiNode node = children.get(codepoint);
        if (node == null) {
            node = new EmojiNode();
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(data, start + 1, end);
        } else {
            node.table = data;
        }
    }
}
