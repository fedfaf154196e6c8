/*
 * Holds a bitmap together with a name and a Runnable; the constructor only stores the three
 * values.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapEntry {
    public String name;
    public Runnable onLoaded;
    public Bitmap bitmap;

    public BitmapEntry(Bitmap bitmap, String string, Runnable runnable) {
        this.bitmap = bitmap;
        this.name = string;
        this.onLoaded = runnable;
    }
}
