package unnamed;

import android.widget.TextView;

/**
 * Wraps a TextView in one of two helper implementations.
 */
public final class TextViewHelper
{
    public final InputStub impl;

    public TextViewHelper(TextView textView, boolean isPassword)
    {
        StringTable.checkNotNull(textView, "textView cannot be null");
        // Password fields get SecureTextController. All other fields get EmojiTextFilter.
        if (!isPassword) { this.impl = new EmojiTextFilter(textView); }
        else { this.impl = new SecureTextController(textView); }
    }

    /** Appends the value to the builder and shows the text in the view. */
    public static void appendAndSet(StringBuilder sb, int value, TextView view)
    {
        GameEnumTables.appendAndSetText(sb, value, view);
    }
}
