/*
 * Clears the view's pending refresh task, then makes the view re-evaluate its drawable state.
 */
package unnamed;

public class RefreshRunnable implements Runnable {
	public final PopupContentView view;
	public RefreshRunnable(PopupContentView view) {
		this.view = view;
	}
	@Override
	public void run() {
		view.refreshTask = null;
		if (view == null) new ActivityHelper().onLowMemory();
		else
			view.drawableStateChanged();
	}
}
