/*
 * Abstract base holding an Updatable, a pending Runnable, a PopupWindow and a Window. getResult
 * and refresh throw a NullPointerException unless a subclass overrides them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.Window;
import android.widget.PopupWindow;

public abstract class InflaterBaseActivity extends BaseHolder implements MenuActionListener, LayoutInflater.Factory2 {
    public Updatable updatable;
    public Runnable pendingAction;
    public PopupWindow popupWindow;
    public Window window;

    public BaseResult getResult(int processCode) {
        throw null;
    }

    public void refresh() {
        throw null;
    }
}
