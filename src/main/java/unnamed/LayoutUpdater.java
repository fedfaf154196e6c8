/*
 * Sets an activity's content view from a loader, then attaches the login controller when the login
 * screen is the one shown. With no parsed layout, it calls setContentView with the loader's
 * resource id; otherwise it builds the view tree from the parsed layout's root node. Because it
 * calls setContentView, it has to run on the activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.motroline.andro.R;

public class LayoutUpdater implements Runnable {
    public final LayoutLoader loader;
    public final XmlLayout layout;

    public LayoutUpdater(LayoutLoader layoutLoader, XmlLayout xmlLayout) {
        this.loader = layoutLoader;
        this.layout = xmlLayout;
    }

    @Override
    public void run() {
        // A null layout means there is no parsed tree, so the loader's layout resource id is used
        // instead.
        if (this.layout == null) {
            LayoutLoader layoutLoader = this.loader;
            Activity activity = layoutLoader.activity;
            int i = layoutLoader.layoutId;
            if (activity == null) {
                new ActivityHook().onActivityPostResumed(new Activity());
                return;
            }
            activity.setContentView(i);
        } else {
            Activity activity = this.loader.activity;
            LayoutNode root = this.layout.root;
            if (root == null) {
                new ActivityHook().onActivityPreStopped(new Activity());
                return;
            }
            // The root node builds the whole view tree with no parent view.
            View view = root.createView(activity, null);
            if (activity == null) {
                new BitInput().read();
                return;
            }
            activity.setContentView(view);
        }
        // Both branches reach this point only after a content view has been set, so the controller
        // is installed only for a login screen that is actually displayed.
        LayoutLoader layoutLoader = this.loader;
        // The login screen gets its own controller once its layout is shown
        if (layoutLoader.layoutId == R.layout.login) {
            layoutLoader.activity.screen.controller = new LoginController();
        }
    }
}
