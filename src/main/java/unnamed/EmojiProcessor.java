package unnamed;

import android.text.Spannable;

/**
 * Finds emoji sequences in text with the metadata's lookup tree and sets an EmojiSpan over each.
 */
public class EmojiProcessor {
    public final EmojiTypefaceBuilder metadata;
    public final LoaderConfig spanFactory;
    public final RepoConfig config;
    public final boolean useEmojiAsDefaultStyle;
    public final int[] emojiAsDefaultStyleExceptions;

    public EmojiProcessor(EmojiTypefaceBuilder metadata, LoaderConfig spanFactory, RepoConfig config,
                          boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.metadata = metadata;
        this.spanFactory = spanFactory;
        this.config = config;
        this.useEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
        this.emojiAsDefaultStyleExceptions = emojiAsDefaultStyleExceptions;
    }

    /**
     * Sets spans over the emoji found between start and end, at most maxEmojiCount of them, and
     * returns how many were set.
     */
    public int process(Spannable text, int start, int end, int maxEmojiCount) {
        EmojiSequenceTracker tracker = new EmojiSequenceTracker(metadata.glyphs, useEmojiAsDefaultStyle, emojiAsDefaultStyleExceptions);
        int count = 0;
        int emojiStart = start;
        int index = start;
        int codepoint = index < end ? Character.codePointAt(text, index) : 0;
        while (index < end && count < maxEmojiCount) {
            int action = tracker.track(codepoint);
            if (action == 1) {
                // Back at the root: the sequence that started at emojiStart was no emoji.
                emojiStart += Character.charCount(Character.codePointAt(text, emojiStart));
                index = emojiStart;
                if (index < end) {
                    codepoint = Character.codePointAt(text, index);
                }
            } else if (action == 2) {
                index += Character.charCount(codepoint);
                if (index < end) {
                    codepoint = Character.codePointAt(text, index);
                }
            } else {
                text.setSpan(spanFactory.createSpan(tracker.committedNode.table), emojiStart, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                count++;
                emojiStart = index;
            }
        }
        // A sequence that runs to the end of the text has no codepoint after it to end it, so it
        // is committed here as that codepoint would have done.
        if (count < maxEmojiCount && tracker.isInFlushableState()) {
            text.setSpan(spanFactory.createSpan(tracker.currentNode.table), emojiStart, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            count++;
        }
        return count;
    }
}
