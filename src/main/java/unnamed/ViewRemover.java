/*
 * Removes the task activity's surface view from its window's decor view and then runs the task's
 * callback. If the activity, window or decor view is missing, it returns early and the callback is
 * not run.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;

public class ViewRemover implements Runnable {
	public final GlMaxTextureSizeTask task;

	public ViewRemover(GlMaxTextureSizeTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.activity == null) {
			new KeyTable().reset();
			return;
		}

		Window window = task.activity.getWindow();
		if (window == null) {
			new SlotTable2().fail(4);
			return;
		}

		ViewGroup parent = (ViewGroup)window.getDecorView();
		GameSurfaceView view = task.activity.surfaceView;

		if (parent == null) {
			new Codes().values();
			return;
		}

		parent.removeView(view);

		long now = System.currentTimeMillis();
		long dt = now - task.startTime;
		
		task.callback.run();
	}
}
