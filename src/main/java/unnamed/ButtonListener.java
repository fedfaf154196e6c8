package unnamed;

import android.view.View;

/**
 * Runs an action bar's overflow menu: the overflow button, the menu and the popup now open, and
 * the open request still waiting to run.
 */
public class ButtonListener {
    public OverflowButton overflowButton;
    public View anchor;
    public int anchorId;
    public ItemSlot slot;
    public MenuPresenter menu;
    public MenuPopupHelper popup;
    /** The menu this presenter belongs to; its sub-menus may change, it may not. */
    public ItemSlot current;
    /** Told of item changes after this presenter has handled them. */
    public ItemChangeListener next;
    public Runnable pending;

    /** Opens the overflow menu unless it is open or about to open; true when it opens. */
    public boolean press() {
        if (popup != null && popup.isShowing() || pending != null || slot == null || overflowButton == null) {
            return false;
        }
        OverflowPopup overflow = new OverflowPopup(this, overflowButton.getContext(), slot, overflowButton, true);
        if (overflow.tryShow()) {
            popup = overflow;
        }
        return popup != null;
    }

    /** Closes the overflow menu; true when one was open or waiting. */
    public boolean release() {
        if (pending != null && overflowButton != null) {
            overflowButton.removeCallbacks(pending);
            pending = null;
            return true;
        }
        MenuPopupHelper open = popup;
        if (open != null) {
            open.dismiss();
            return true;
        }
        return false;
    }

    /** The overflow button was clicked: opens the menu. */
    public void onButtonClick() {
        press();
    }
}
