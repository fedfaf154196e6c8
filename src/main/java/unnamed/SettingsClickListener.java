/*
 * On click, marks the shared AppContext instance inactive through setActive(false). The LoginView
 * passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

public class SettingsClickListener implements View.OnClickListener {

	public SettingsClickListener(LoginView loginView) {
	}

	@Override
	public void onClick(View view) {
		final AppContext contextHelper = AppContext.instance;
		if (contextHelper == null) {
			new MediaHelper().fail();
			return;
		} else {
			contextHelper.setActive(false);
		}
	}
}
