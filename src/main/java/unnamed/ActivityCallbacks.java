/*
 * Gives every component, context-menu and activity callback an empty body, so none of these system
 * events changes anything here. The only state is the navigator and body fields: other code
 * assigns them directly, and the two getters return whatever was last stored, or null before any
 * assignment.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.view.ContextMenu;
import android.view.View;

public class ActivityCallbacks implements
        ComponentCallbacks,
        View.OnCreateContextMenuListener,
        NavigatorProvider,
        MetadataSource,
        BodyHolder {

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    public void onActivityPostResumed(Activity activity) {

    }

    /** The navigator and body handed to this object; null until they are set. */
    public Navigator navigator;
    /**
     * Like navigator, it is read back unchanged by getBody.
     */
    public SceneGold body;

    @Override
    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public SceneGold getBody() {
        return body;
    }
}
