package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a hotkey across the HUD: the view follows the finger and the hotkey's position is kept
 * when it is let go. The hub's own listener drags the view it is set on.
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
        Hotkey hotkey = this.hotkey;
        if (hotkey != null) {
            // A hotkey follows the finger only in move mode ("Move" of its long-press menu); the
            // place it is let go at is kept and the hotkeys are saved.
            if (!hotkey.changed) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = event.getRawX() - hotkey.position.x;
                    this.downY = event.getRawY() - hotkey.position.y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    hotkey.position.set((int) (event.getRawX() - this.downX), (int) (event.getRawY() - this.downY));
                    hotkey.applyPosition();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    hotkey.changed = false;
                    hotkey.apply();
                    return true;
                default:
                    return true;
            }
        }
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
