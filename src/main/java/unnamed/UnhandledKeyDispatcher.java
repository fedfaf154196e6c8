/*
 * Routes a key event that nothing handled to the listener lists kept in a view tag. The search is
 * depth-first over registered views, trying children from last to first, so the deepest,
 * last-drawn view gets the event first. dispatch returns the view whose listener consumed the
 * event, or null.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.motroline.andro.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class UnhandledKeyDispatcher {
    public static final ArrayList<WeakReference<View>> KEY_TARGETS = new ArrayList();
    public WeakHashMap<View, Boolean> registered = null;
    public SparseArray<WeakReference<View>> sparseRefs = null;
    public WeakReference<KeyEvent> lastEvent = null;

    public final View dispatch(View view, KeyEvent event) {
        // Only views in the registered map are searched; if the map is missing or a view is not in
        // it, nothing at or below that view is tried.
        if(registered == null || !registered.containsKey(view)){
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried in reverse index order, and the first child that takes the event
            // is returned at once.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = dispatch(group.getChildAt(i),event);
                if(child != null){
                    return child;
                }
            }
        }

        // A view tries its own listeners only after none of its children took the event.
        if (tryHandle(view, event)) {
            return view;
        }

        return null;
    }

    public final boolean tryHandle(View view, KeyEvent event) {
        if(view == null){
            new GuildMembersFragment().clear();
            return false;
        }
        ArrayList<UnhandledKeyListener> listeners = (ArrayList)
                view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            if(listeners == null){
                new NullGuardStub20().logCode((byte)4,(byte)0);
                return false;
            }
            // Listeners are tried from the end of the list toward the start, and the first one
            // that returns true stops the loop.
            for (int i = listeners.size() - 1; i >= 0; i--){
                if(listeners == null){
                    new AlphaHandler().canApplyTheme();
                    return false;
                }
                if(listeners.get(i).onUnhandledKeyEvent(view, event)){
                    return true;
                }
            }
        }
        return false;
    }
}
