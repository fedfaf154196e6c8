package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Makes new drawables of the colour it holds.
 */
public class DrawableState {
    public int color;

    public Drawable newDrawable() {
        return new ColorDrawable(color);
    }
}
