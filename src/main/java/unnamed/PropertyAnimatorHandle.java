package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A view's property animator, holding the view weakly so an animation does not keep it alive.
 */
public class PropertyAnimatorHandle {
    public final WeakReference<View> view;

    public PropertyAnimatorHandle(View view) {
        this.view = new WeakReference<>(view);
    }
}
