/*
 * Uses the handler's skill when clicked: it triggers the HUD slot for that skill at the chosen
 * level, then hides both the handler's panel and the HUD dialog.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

public class SeekBarClickListener implements View.OnClickListener {
    public final ActionHandler handler;

    public SeekBarClickListener(ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View p1) {
        HotkeyBar hud = AppContext.ui.hud;
        int skillId = handler.skill.id;
        int skillLevel = 0;
        SeekBar slider = handler.slider;
        if (slider == null) {
            new AlphaHandler().setAutoMirrored(true);
            return;
        }

        // A visible slider gives a 1-based level from its 0-based progress, so progress 0 means
        // level 1; a hidden slider uses the skill's maximum level.
        if (slider.getVisibility() == View.VISIBLE) {
            SeekBar slider2 = handler.slider;
            if (slider2 == null) {
                new DialogFallback().setVisible(false, false);
                return;
            }
            skillLevel = slider2.getProgress() + 1;
        } else {
            skillLevel = handler.skill.maxLevel;
            if (hud == null) {
                new ByteScrambler().shuffle((byte) 5, (byte) 3);
                return;
            }
        }

        hud.triggerSlot(skillId, skillLevel);
        DialogPanel panel = handler;
        if (panel == null) {
            new ArrayHelper().fill(new PanelEntry[4]);
            return;
        }
        panel.hide();
        DialogPanel panel1 = AppContext.ui.hud.dialog;
        if (panel1 == null) {
            new AnimationHelper().start(-3);
            return;
        }
        panel1.hide();
    }
}
