package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A drawable named by a layout attribute: the app's own drawable of that name when there is one
 * (resId), otherwise the bitmap of that name from the interface textures of the client data.
 */
public class DrawableResource {
    public final String name;
    public int resId;

    public DrawableResource(String name) {
        this.name = name;
        ActivityHelper activity = AppContext.activity;
        if (activity != null) {
            this.resId = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        }
    }

    public Drawable load(Context context) {
        if (this.resId > 0) {
            return context.getResources().getDrawable(this.resId, context.getTheme());
        }
        CoordinateSender sender = AppContext.coordinateSender;
        Bitmap bitmap = sender == null ? null : sender.loadBitmapByName(this.name);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
