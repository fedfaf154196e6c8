/*
 * Immutable text style carrying either a style int with no typeface, or a typeface with style 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class TextStyle {
	public final int style;
	public final Typeface typeface;

public TextStyle(int style) {
    super();
    this.typeface = null;
    this.style = style;
}

public TextStyle(Typeface typeface) {
    super();
    this.typeface = typeface;
    this.style = 0;
}
}
