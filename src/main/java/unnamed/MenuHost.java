package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A cascade of open menus and the handler that delays work on them.
 */
public class MenuHost {
    public final Handler handler = new Handler(android.os.Looper.getMainLooper());
    public final ArrayList<MenuEntry> items = new ArrayList<>();
}
