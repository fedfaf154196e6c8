/*
 * On click, shows a toast saying the feature is not available, using the owning start screen's
 * context.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class UnavailableClickListener implements View.OnClickListener {

	public final StartScreen owner;

	public UnavailableClickListener(StartScreen completeCheckoutActivity) {
		owner = completeCheckoutActivity;
	}

	@Override
	public void onClick(View view) {
		// A duration of 1 equals Toast.LENGTH_LONG.
		Toast toast = Toast.makeText(owner.context, "Not available for your app.", 1);
		toast.show();
	}
}
