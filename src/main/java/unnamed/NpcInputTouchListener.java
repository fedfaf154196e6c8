package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the NPC's input box stay in the box: they are taken here so the map under it does
 * not get them.
 */
public class NpcInputTouchListener implements View.OnTouchListener {
    public final NpcInputDialog dialog;
    public final HotkeyBar owner;

    public NpcInputTouchListener(NpcInputDialog dialog, HotkeyBar owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
