/*
 * Shows "Initializing UI" on the hotkey bar, then hands a UiInitializer built from
 * AppContext.instance to AppContext.executor. Requires AppContext.instance to be non-null, and
 * fails with NullPointerException otherwise.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public class UiInitRunnable implements Runnable {

	@Override
	public void run() {
        final AppContext app = AppContext.instance;
		Objects.requireNonNull(app);
		HotkeyBar view = AppContext.context.hotkeyBar;
		if(view == null) {
			new Camera().setZoom(Float.intBitsToFloat(0xfffffffb));
			return;
		}
		view.showShortMessage("Initializing UI", -1);
		SerialExecutor executor =
				AppContext.executor;
		UiInitializer initializer =
				new UiInitializer(app);
		if(executor == null) {
			Activity activity = new Activity();
			new ActivityCallbacks2().onActivityDestroyed(activity);
			return;
		}
		executor.execute(initializer);
	}

	public UiInitRunnable(UiLoader loader) {
	}

}
