package unnamed;

import android.widget.ListView;

/**
 * Posted as a Runnable, so every check runs against the popup's state at the time it executes, not
 * when it was queued.
 */
public class ListPopupUpdater implements Runnable {
    public final PopupController owner;

    public ListPopupUpdater(PopupController popupController) {
        owner = popupController;
    }

    @Override
    public void run() {
        // Re-shows the popup without an input method while the list holds more items than it can display
        if (owner.popupContent != null && ContentChecker.check(owner.popupContent) && ((ListView) owner.popupContent).getCount() > ((ListView) owner.popupContent).getChildCount() && ((ListView) owner.popupContent).getChildCount() <= owner.maxChildCount) {
            owner.popupWindow.setInputMethodMode(2);
            owner.refresh();
        }
    }
}
