package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import java.nio.ByteBuffer;

/**
 * Walks a trie of emoji codepoints one codepoint at a time. It tracks whether the text is at the
 * root, inside a candidate sequence, or has just completed one.
 */
public final class EmojiSequenceTracker {
    private static final int STATE_ROOT = 1;
    private static final int STATE_INSIDE_SEQUENCE = 2;
    private static final int STATE_DONE = 3;

    /**
     * Results share their values with the states, so a caller can compare a result against either
     * set.
     */
    private static final int RESULT_ROOT = STATE_ROOT;
    private static final int RESULT_INSIDE_SEQUENCE = STATE_INSIDE_SEQUENCE;
    private static final int RESULT_SEQUENCE_FINISHED_EMOJI = STATE_DONE;

    private static final int VS_CODEPOINT = 0x0FE0F; // Variation selector 16 (emoji presentation)

    public final EmojiNode rootNode;
    public int state = STATE_ROOT;

    // Node reached by the codepoints read so far
    public EmojiNode currentNode;

    // Number of consecutive matches of codepoints (i.e. length of read sequence).
    public int matchNumber;

    // Last emoji node committed at the end of a sequence.
    public EmojiNode committedNode;

    // The previous codepoint. Used to accept a trailing variation selector 16
    public int lastCodepoint;

    /**
     * Process next codepoint of the text.
     *
     * @param codePoint The query codepoint
     * @return 1 when back at the root, 2 while inside a sequence, 3 when a sequence was committed
     */
    public int track(int codePoint) {
        SparseArray<EmojiNode> children = currentNode.children;
        EmojiNode emoji;
        if (children == null) {
            emoji = null;
        } else {
            emoji = children.get(codePoint);
        }

        // Only the commit path keeps this default; every other branch overwrites it.
        int result = RESULT_SEQUENCE_FINISHED_EMOJI;
        if (state != STATE_INSIDE_SEQUENCE) {
            // Outside a sequence: start a new one or stay at the root
            if (emoji == null) {
                reset();
                result = RESULT_ROOT;
            } else {
                state = STATE_INSIDE_SEQUENCE;
                currentNode = emoji;
                matchNumber = 1;
                result = RESULT_INSIDE_SEQUENCE;
            }
        } else if (emoji != null) {
            // This codepoint continues the sequence, move downwards
            currentNode = emoji;
            matchNumber++;
            result = RESULT_INSIDE_SEQUENCE;
        } else if (codePoint == 0xFE0E) {
            // Text presentation selector: drop the sequence
            reset();
            result = RESULT_ROOT;
        } else if (codePoint != VS_CODEPOINT) {
            // Reached when the codepoint neither continues the sequence nor is a presentation
            // selector, so the sequence ends here.
            EmojiNode node = currentNode;
            if (node.table != null) {
                // A match of a single codepoint has to pass shouldCommit; longer matches that end
                // on an emoji are committed directly.
                if (matchNumber == 1) {
                    if (this == null) {
                        new WrappedDrawable().mutate();
                        return -3;
                    }
                    if (!shouldCommit()) {
                        reset();
                        result = RESULT_ROOT;
                        lastCodepoint = codePoint;
                        return result;
                    }
                    node = currentNode;
                }
                // Commit the emoji that ended here and start over
                committedNode = node;
                if (this == null) {
                    new CacheEntry().invalidate();
                    return 7;
                }
                // The tracker is back at the root, but the result stays 3. The codepoint that
                // ended the sequence is not retried as the start of a new one.
                reset();
            } else {
                // Dead end without an emoji
                reset();
                result = RESULT_ROOT;
            }
        } else {
            // Variation selector 16 with no child keeps the sequence open without advancing
            // matchNumber or currentNode.
            result = RESULT_INSIDE_SEQUENCE;
        }

        lastCodepoint = codePoint;
        return result;
    }

    /**
     * Whether the sequence read so far would be committed by a codepoint that does not continue
     * it: it ends on an emoji, and a one-codepoint match passes shouldCommit.
     */
    public boolean isInFlushableState() {
        return state == STATE_INSIDE_SEQUENCE && currentNode.table != null
                && (matchNumber > 1 || shouldCommit());
    }

    /**
     * Decides whether the current one-codepoint match counts as an emoji. A nonzero flag byte at
     * table field 6 accepts it outright; otherwise the previous codepoint must be variation
     * selector 16.
     */
    public final boolean shouldCommit() {
        CodepointTable table = currentNode.table;
        if (table == null) {
            Bundle bundle = new Bundle();
            new ActivityHelper().onCreate(bundle);
            return true;
        }

        TableReader reader = table.getReader();
        if (reader == null) {
            new EntryAdapter().getCount();
            return true;
        }
        // An offset of 0 is treated as an absent field, which gives false.
        int offsetCheckFlag = reader.offset(6);
        boolean checkFlag;
        if (offsetCheckFlag != 0) {
            ByteBuffer buffer = reader.buffer;
            // The absolute byte position is the field offset plus the reader's base offset; offset
            // 4 with base 100 reads byte 104.
            int position = offsetCheckFlag + reader.pos;
            if (buffer == null) {
                new TaskQueue().flush();
                return true;
            }
            checkFlag = buffer.get(position) != 0;
        } else {
            checkFlag = false;
        }

        if (checkFlag) {
            return true; // The emoji is unconditionally deemed valid
        }
        // Otherwise a single-codepoint emoji only counts when followed by variation selector 16
        return lastCodepoint == VS_CODEPOINT;
    }

    /**
     * Starts at the root node in the root state with no match.
     */
    public EmojiSequenceTracker(EmojiNode rootNode, boolean atTop, int[] array) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    /**
     * Returns RESULT_ROOT so callers can return its value directly. committedNode and
     * lastCodepoint are left untouched.
     */
    public final int reset() {
        state = STATE_ROOT;
        currentNode = rootNode;
        matchNumber = 0;
        return RESULT_ROOT;
    }
}
