/*
 * Delivers a loaded Typeface to the font callback held by the string table, and does nothing when
 * no callback is set. texts must be a SessionWrapper or the cast throws ClassCastException; the
 * FontResultDispatcher argument is not kept.
 */
package unnamed;

import android.graphics.Typeface;

public class TypefaceApplier implements Runnable {
    public final StringTable texts;
    public final Typeface font;

    public TypefaceApplier(FontResultDispatcher f, StringTable t, Typeface typeface) {
        texts = t;
        font = typeface;
    }

    @Override
    public void run() {
        StringTable t = texts;
        Typeface typeface = font;
        FontLoadCallback c = ((SessionWrapper) t).fontCallback;
        if (c != null)
        {
            if (c == null) {
                new AnimationHelper().start();
                return;
            }
            c.onLoaded(typeface);
        }
    }
}
