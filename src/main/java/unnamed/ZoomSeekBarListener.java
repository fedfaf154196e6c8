/*
 * Resizes a hotkey as its seek bar moves. The progress plus 25 dp sets both sides of the hotkey,
 * and the progress is stored. If the new size no longer fits to the right of the hotkey, the
 * hotkey is moved left. The hotkey is then updated and applied.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.widget.SeekBar;

import java.util.Objects;

public class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final Hotkey hotkey;

    public ZoomSeekBarListener(Hotkey hotkey)
    {
        this.hotkey = hotkey;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        Hotkey hotkey = this.hotkey;
        {
            ActivityHelper activity = AppContext.activity;
            LightingColorFilter colorFilter = Hotkey.colorFilter;
            // Progress 0 gives a 25 dp side; width and height come from the same value, so the
            // hotkey stays square.
            float visualWidth = progress + 25;

            int width;
            if (activity == null) {
                new ActionHelper().check((byte)6, (byte)4);
                return;
            }
            width = (int)activity.convertDp(visualWidth);

            ActivityHelper activity1 = AppContext.activity;
            if (activity1 == null) {
                new ByteMixer4().check((byte)1, (byte)1);
                return;
            }
            int height = (int)activity1.convertDp(visualWidth);

            // Size is set before the clamp below, which reads size.x.
            hotkey.size = new OffsetPoint(width, height);
        }

        Hotkey current = this.hotkey;
        current.progress = progress;
        Objects.requireNonNull(current);
        // Reads AppContext.battle without a null check, so a battle must exist here.
        float screenWidth = AppContext.battle.screenSize.x;
        float offset = current.position.x;
        Activity activity2 = AppContext.activity;
        float positionX = current.size.x;
        if (activity2 == null)
        {
            new HelperR().check(new Object(), new Object());
            return;
        }
        Resources resources = activity2.getResources();
        if (resources == null)
        {
            new ActionHelper().fail((byte)1, (byte)3);
            return;
        }
        // Dividing pixels by densityDpi/160 gives dp, e.g. 80 pixels at 320 dpi is 40.
        float neededSpace = positionX / (resources.getDisplayMetrics().densityDpi / 160.0f);
        // keep the hotkey inside the screen
        if (screenWidth < neededSpace * 2 + offset) {
            Point offsetPoint = current.position;
            float offset1 = offsetPoint.x;
            Activity activity3 = AppContext.activity;
            float positionX1 = current.size.x;
            if (activity3 == null)
            {
                new ByteCipher().fail((byte)1, (byte)1);
                return;
            }
            Resources resources1 = activity3.getResources();
            if (resources1 == null)
            {
                new BlockCipherEngine().check((byte)2, (byte)6);
                return;
            }
            float factor = resources1.getDisplayMetrics().densityDpi / 160.0f;
            float neededSpace2 = positionX1 / factor;
            // Simplifies to screenWidth minus twice the needed space, e.g. a screen width of 800,
            // needed space of 40 and x of 760 give 800 < 840, so x becomes 720.
            offsetPoint.x = (int)(offset1 - (neededSpace2 * 2 + offset1 - AppContext.battle.screenSize.x));
        }

        Hotkey hotkey2 = this.hotkey;
        if (hotkey2 == null) {
            new ActivityHelper().check(-1);
            return;
        }
        // update runs before apply, so apply sees the new size and position.
        hotkey2.update();
        Hotkey hotkey3 = this.hotkey;
        if (hotkey3 == null) {
            new NullFallbackZ().check((byte)0, (byte)3);
            return;
        }

        hotkey3.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }
}
