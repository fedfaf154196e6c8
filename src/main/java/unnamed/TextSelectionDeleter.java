package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

/**
 * A helper class used to expand selection ranges for smiley deletion.
 */
public class TextSelectionDeleter {

    /**
     * Deletes a smiley around the text selection.
     *
     * @param ic connection
     * @param text editable text
     * @param lengthBefore length of the selection before cursor to remove
     * @param lengthAfter length of the selection after cursor to remove
     * @param inCodePoints flag determining if lengths are measured in code points as opposed to chars
     * @return if a smiley was deleted
     */
    public boolean delete(final InputConnection ic,
            final Editable text, final int lengthBefore, final int lengthAfter, final boolean inCodePoints) {
        // A negative length on either side rejects the whole call, and nothing is deleted.
        final Object lock = InputManager.LOCK;
        if (text == null)
            return false;

        if (lengthBefore < 0 || lengthAfter < 0)
            return false;

        //selection must be collapsed
        int selStart = Selection.getSelectionStart(text);
        int selEnd = Selection.getSelectionEnd(text);

        // Only a collapsed cursor is handled. -1 means the text has no selection, and a range
        // selection is left alone.
        if (!(selStart != -1 && selEnd != -1 && selStart == selEnd))
            return false;

        //count code points instead of chars; a broken surrogate pair yields -1
        if (inCodePoints) {
            //count backwards
            final int len = text.length();
            int codePoints = Math.max(lengthBefore, 0);
            if (selStart >= 0 && len >= selStart && codePoints >= 0) {
                // True after a low surrogate was passed, so the next char back must be its high
                // surrogate.
                boolean codePointMode = false;
                while (codePoints != 0) {
                    if (--selStart < 0) {
                        //start reached inside a surrogate pair
                        selStart = codePointMode ? -1 : 0;
                        break;
                    }
                    final char c = text.charAt(selStart);
                    if (codePointMode) {
                        //high surrogate expected
                        if (!Character.isHighSurrogate(c)) {
                            selStart = -1;
                            break;
                        }
                        // A whole pair counts as one code point. For example, lengthBefore 1 over
                        // a two-char pair moves selStart back by 2.
                        --codePoints;
                        codePointMode = false;
                    } else if (!Character.isSurrogate(c)) { //single char
                        --codePoints;
                    } else if (Character.isHighSurrogate(c)) { //high surrogate without low surrogate
                        selStart = -1;
                        break;
                    } else { //low surrogate, high surrogate expected next
                        codePointMode = true;
                    }
                }
            } else selStart = -1;

            //count forwards
            final int lenEnd = text.length();
            int codePointsAfter = Math.max(lengthAfter, 0);
            if (selEnd >= 0 && lenEnd >= selEnd && codePointsAfter >= 0) {
                boolean codePointMode = false;
                while (codePointsAfter != 0) {
                    //reached end without enough code points
                    if (selEnd >= lenEnd) {
                        // Running out of text clamps to the text length. It gives -1 only if a
                        // high surrogate was left without its low half.
                        selEnd = codePointMode ? -1 : lenEnd;
                        break;
                    }
                    final char c = text.charAt(selEnd);
                    if (codePointMode) {
                        //low surrogate expected
                        if (!Character.isLowSurrogate(c)) {
                            selEnd = -1;
                            break;
                        }
                        --codePointsAfter;
                        ++selEnd;
                        codePointMode = false;
                    } else if (!Character.isSurrogate(c)) { //single char
                        --codePointsAfter;
                        ++selEnd;
                    } else if (Character.isLowSurrogate(c)) { //low surrogate without high surrogate
                        selEnd = -1;
                        break;
                    } else { //high surrogate, low surrogate expected next
                        // The high surrogate is passed now, and the code point is counted only
                        // when its low surrogate follows.
                        ++selEnd;
                        codePointMode = true;
                    }
                }
            } else selEnd = -1;

            //something wrong with the counting
            if (selStart == -1 || selEnd == -1)
                return false;
        } else {
            //constrain selection to editable bounds
            selStart = Math.max(selStart - lengthBefore, 0);
            // Char mode does no surrogate checks and only clamps. For example, cursor 3 with
            // lengthBefore 5 gives start 0.
            selEnd = Math.min(selEnd+lengthAfter, text.length());
        }

        // getSpans returns spans that overlap the range, so a span lying partly outside it still
        // counts.
        final EmojiSpan[] spanArray = text.getSpans(selStart, selEnd, EmojiSpan.class);

        if (spanArray != null && spanArray.length > 0) {
            int start = selStart;
            int end = selEnd;

            // The range is widened to cover every overlapping EmojiSpan fully, so no emoji is cut
            // in half.
            for (final EmojiSpan emSpan : spanArray) {
                final int sS = text.getSpanStart(emSpan);
                final int sE = text.getSpanEnd(emSpan);
                start = Math.min(sS, start);
                end = Math.max(sE, end);
            }

            //constrain new selection to editable bounds
            start = Math.max(start, 0);
            end = Math.min(end, text.length());

            // The batch edit makes the input method see the deletion as one change.
            ic.beginBatchEdit();
            text.delete(start, end);
            ic.endBatchEdit();
            return true;
        }

        // With no EmojiSpan in the range, nothing is deleted, even if plain text lies in it.
        return false;
    }
}
