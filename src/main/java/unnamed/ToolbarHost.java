/*
 * Contract for a toolbar owner: get or set the title, set the icon from a resource id or Drawable,
 * set display options and a window callback, and hide the menu.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Window;

public interface ToolbarHost {
    CharSequence getTitle();
    void setIcon(int resId);
    void setIcon(Drawable icon);
    void setWindowCallback(Window.Callback callback);
    void setDisplayOptions(int options);
    void setTitle(CharSequence title);
    void hideMenu();
}
