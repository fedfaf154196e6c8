/*
 * Holds a TextPaint sized 10 and a per-thread StringBuilder slot, which starts as null on each
 * thread.
 */
package unnamed;

import android.text.TextPaint;

public class TextMeasureHelper implements RepoConfig {
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<>();
    public final TextPaint paint;

    public TextMeasureHelper() {
        paint = new TextPaint();
        paint.setTextSize(10f);
    }
}
