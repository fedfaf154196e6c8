package unnamed;

import android.view.View;
import android.view.Window;

/**
 * An action bar's view, its home title and the window callback its home item is sent to.
 */
public class ActionBarHost {
    public View anchor;
    public CharSequence homeTitle;
    public Window.Callback callback;
    public boolean callbackEnabled;
}
