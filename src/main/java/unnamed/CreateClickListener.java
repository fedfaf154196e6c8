package unnamed;

import android.view.View;
import android.widget.SeekBar;

/**
 * Create button of the character maker: sends the name, the slot, the hair and, in the old flow,
 * the six starting stats taken from the three seek bars (each bar splits ten points between a
 * pair of stats).
 */
public class CreateClickListener implements View.OnClickListener {

    public final ActionItem2 item;

    public CreateClickListener(ActionItem2 item) {
        this.item = item;
    }

    /** The first stat of a pair: 1 to 9 from the bar's position; the second gets the rest of 10. */
    public static int pairStat(SeekBar bar) {
        int max = Math.max(bar.getMax(), 1);
        return 1 + bar.getProgress() * 8 / max;
    }

    @Override
    public void onClick(View v) {
        ActionItem2 item = this.item;
        String name = item.nameEdit.getText().toString().trim();
        if (name.length() == 0) return;
        int str = pairStat(item.seekBar1);
        int agi = pairStat(item.seekBar2);
        int vit = pairStat(item.seekBar3);
        int slot = item.slotHolder == null ? 0 : item.slotHolder.slot;
        PacketConnection connection = GameContext.connection;
        if (connection == null) return;
        // str, agi, vit, int, dex, luk: int pairs with str, dex with vit and luk with agi.
        connection.send(new HeaderPacket(name, (byte) slot, (short) item.state, (short) item.index,
                str, agi, vit, 10 - str, 10 - vit, 10 - agi));
    }
}
