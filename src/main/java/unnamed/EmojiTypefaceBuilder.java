/*
 * Builds a per-typeface index from a font table. For each codepoint entry it writes the entry's id
 * as UTF-16 into a char array and registers the entry in a glyph cache.
 */
package unnamed;

import android.graphics.Typeface;

public final class EmojiTypefaceBuilder {

    public final FontTable table;
    public final Typeface typeface;
    public final GlyphCache glyphs;
    public final char[] chars;

    public EmojiTypefaceBuilder(Typeface typeface, FontTable table) {
        this.typeface = typeface;
        this.table = table;
        this.glyphs = new GlyphCache(1024);

        // Two chars per entry let a supplementary id, written as a surrogate pair, fit at index
        // i*2.
        this.chars = new char[table.getCodepointCount() * 2];
        int count = table.getCodepointCount();
        for (int i = 0; i < count; i++) {
            CodepointTable emoji = new CodepointTable(this, i);
            Character.toChars(emoji.getId(), chars, i * 2);

            // An entry with zero codepoints is rejected before the put, whose end index would
            // otherwise be -1.
            StringTable.checkArgument(emoji.getCodepointCount() > 0, "invalid metadata codepoint length");

            glyphs.put(emoji, 0, emoji.getCodepointCount() - 1);
        }
    }
}
