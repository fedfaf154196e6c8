package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a hotkey across the HUD: the view follows the finger and the hotkey's position is kept
 * when it is let go.
 */
public class HotkeyTouchListener implements View.OnTouchListener {
    public final HotkeyBar hotkeyBar;
    public final Hotkey hotkey;
    public float downX;
    public float downY;

    public HotkeyTouchListener(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
        this.hotkey = null;
    }

    public HotkeyTouchListener(Hotkey hotkey) {
        this.hotkeyBar = null;
        this.hotkey = hotkey;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX() - v.getX();
                this.downY = event.getRawY() - v.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                v.setX(event.getRawX() - this.downX);
                v.setY(event.getRawY() - this.downY);
                return true;
            case MotionEvent.ACTION_UP:
                if (this.hotkey != null && this.hotkey.position != null) {
                    this.hotkey.position.set((int) v.getX(), (int) v.getY());
                }
                return false;
            default:
                return false;
        }
    }
}
