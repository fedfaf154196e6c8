package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Asked by the drawable manager for the tint that belongs to a drawable resource.
 */
public interface FontMarker {
    ColorStateList getTintList(Context context, int resId);
}
