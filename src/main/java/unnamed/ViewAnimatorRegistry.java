package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * The property animator handed out for each view, kept only as long as the view lives.
 */
public class ViewAnimatorRegistry {
    public static final WeakHashMap<View, PropertyAnimatorHandle> animatorMap = new WeakHashMap<>();
}
