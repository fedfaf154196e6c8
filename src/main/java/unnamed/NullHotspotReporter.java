package unnamed;

import android.widget.ImageView;

/**
 * The NPC illustration panel: the name of the image shown (key) and the view it is shown in.
 */
public class NullHotspotReporter {
    public String key;
    public ImageView view;

    /** Takes the image away. */
    public void clear() {
        key = null;
        if (view != null) view.setImageBitmap(null);
    }

    public void detach() {
        clear();
        view = null;
    }

    public void report() {
        DebugLog2.log("Illustration: " + key);
    }

    public void stop() {
        clear();
    }
}
