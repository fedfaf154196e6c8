package unnamed;

import android.view.View;

/**
 * A part of the HUD (the avatar, the dialog, a side panel): its view, redrawn by update and
 * taken away by close.
 */
public class UiPanel {
    public View view;

    public UiPanel(View view) {
        this.view = view;
    }

    public void update() {
        if (this.view != null) {
            this.view.invalidate();
        }
    }

    public void close() {
        if (this.view != null) {
            this.view.setVisibility(View.GONE);
        }
    }

    public boolean isVisible() {
        return this.view != null && this.view.getVisibility() == View.VISIBLE;
    }
}
