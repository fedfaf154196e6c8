/*
 * Follows touch moves by writing the raw screen coordinates into the host's position and calling
 * moveTo; a release does so only on the npcdialog view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.motroline.andro.R;

public class DragTouchListener implements View.OnTouchListener {
	public final DragHost host;

	public DragTouchListener(DragHost host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_MOVE: break;
		case MotionEvent.ACTION_UP: 
			if (v.getId() != R.id.npcdialog) {
				return false;
			}
			break;
		// Down and other actions are consumed without moving the host.
		default: return true;
		}
		host.position.x = event.getRawX();
		host.position.y = event.getRawY();
		host.moveTo();
		return true;
	}

}
