/*
 * On click, adds a type-3 hotkey for the handler state's action id, then closes the action handler
 * and the hotkey panel. The amount comes from the seek bar when it is visible, and otherwise from
 * the state's default amount.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import java.util.Objects;

public class ProgressClickListener implements View.OnClickListener
{
    public final ActionHandler actionHandler;

    public ProgressClickListener(ActionHandler actionHandler)
    {
        this.actionHandler = actionHandler;
    }

    @Override
    public void onClick(View v)
    {
        ActionHandler handler = this.actionHandler;
        Objects.requireNonNull(handler);

        HotkeyBar hot = AppContext.activityHelper.hotkeys;
        int actionType = handler.state.actionId;
        SeekBar bar = handler.seekBar;

        if (bar == null)
        {
            new TransformGroup().getTranslateX();
            return;
        }

        int finalAmount;
        if (bar.getVisibility() == View.VISIBLE)
        {
            SeekBar currentBar = handler.seekBar;
            if (currentBar == null)
            {
                new GepardLicense().verify(-7, -5);
                return;
            }

            // Progress starts at 0, so the lowest position gives an amount of 1; for example,
            // progress 4 adds 5.
            finalAmount = currentBar.getProgress() + 1;
        }
        else
        {
            finalAmount = handler.state.defaultAmount;
        }

        if (hot == null)
        {
            new HomunStatusActivity().refresh();
            return;
        }

        // The handler and panel close only after the hotkey is added. With no hotkey bar, nothing
        // is added and neither window closes.
        hot.addHotkey(3, actionType, finalAmount, 0, 0);

        if (handler == null)
        {
            new CipherSpec().mix((byte) 3, (byte) 4);
            return;
        }

        handler.close();

        // The panel is read again through AppContext rather than taken from hot.
        DialogPanel panel = AppContext.activityHelper.hotkeys.panel;
        if (panel == null)
        {
            new ContextHelper().clear();
            return;
        }

        panel.close();
    }
}
