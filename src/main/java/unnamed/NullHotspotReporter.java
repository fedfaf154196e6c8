package unnamed;

import android.widget.ImageView;

/**
 * The NPC illustration panel: the name of the image shown (key) and the view it is shown in.
 */
public class NullHotspotReporter implements UiPanel {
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

    /** Shows the panel once a name is set (the image follows when it has loaded). */
    public void update() {
        if (view != null) view.setVisibility(android.view.View.VISIBLE);
    }

    /** Takes the image away and hides the panel. */
    public void close() {
        clear();
        if (view != null) view.setVisibility(android.view.View.GONE);
    }

    public boolean isVisible() {
        return view != null && view.getVisibility() == android.view.View.VISIBLE;
    }
}
