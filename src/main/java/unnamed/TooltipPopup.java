package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Emulated tooltip for a view before API 26: a long click (or hovering) shows the text in a small
 * popup over the view, and it goes away after a while. activePopup is the one whose view was
 * last given a tooltip; hoverPopup is the one shown.
 */
public class TooltipPopup implements View.OnLongClickListener, View.OnHoverListener {
    public static final long HIDE_DELAY_MS = 2500L;

    public static TooltipPopup activePopup;
    public static TooltipPopup hoverPopup;

    public final View anchorView;
    public final CharSequence text;
    public PopupWindow window;
    public final Runnable hideRunnable = new ReleaseRunnable(this);
    public final Runnable disconnect = new DisconnectTask(this);

    public TooltipPopup(View anchorView, CharSequence text) {
        this.anchorView = anchorView;
        this.text = text;
        setActivePopup(this);
        anchorView.setOnLongClickListener(this);
        anchorView.setOnHoverListener(this);
    }

    /** Makes popup the current one; the one before stops waiting to hide. */
    public static void setActivePopup(TooltipPopup popup) {
        if (activePopup != null) {
            activePopup.anchorView.removeCallbacks(activePopup.hideRunnable);
        }
        activePopup = popup;
    }

    @Override
    public boolean onLongClick(View v) {
        setVisible(true);
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            setVisible(true);
        } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            hide();
        }
        return false;
    }

    /** Shows or hides the text over the view. */
    public void setVisible(boolean visible) {
        if (!visible) {
            if (window != null) {
                window.dismiss();
                window = null;
            }
            if (hoverPopup == this) {
                hoverPopup = null;
            }
            anchorView.removeCallbacks(hideRunnable);
            return;
        }
        if (hoverPopup != null && hoverPopup != this) {
            hoverPopup.hide();
        }
        if (window == null) {
            TextView label = new TextView(anchorView.getContext());
            label.setText(text);
            window = new PopupWindow(label, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            window.showAsDropDown(anchorView);
        }
        hoverPopup = this;
        anchorView.removeCallbacks(hideRunnable);
        anchorView.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void hide() {
        setVisible(false);
    }

    public void release() {
        hide();
    }
}
