package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Hands out drawables by resource id and one shared colour filter per colour and mode.
 */
public class TintRegistry {
    public static final HashMap<String, PorterDuffColorFilter> filters = new HashMap<>();

    /** The filter for color in mode, made on first use and then reused. */
    public static PorterDuffColorFilter getFilter(int color, PorterDuff.Mode mode) {
        String key = color + ":" + mode;
        PorterDuffColorFilter filter = filters.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            filters.put(key, filter);
        }
        return filter;
    }

    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
