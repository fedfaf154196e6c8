package unnamed;

import android.view.View;

/**
 * Raises the stat whose button was tapped by one (0x00BB: u16 stat, u8 amount); the six buttons
 * stand for STR, AGI, VIT, INT, DEX and LUK.
 */
public class StatClickListener implements View.OnClickListener {
    public final StatusActivity panel;

    public StatClickListener(StatusActivity panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        android.widget.Button[] buttons = {panel.button1, panel.button01, panel.button02, panel.button03, panel.button04, panel.button05};
        int stat = java.util.Arrays.asList(buttons).indexOf(view);
        if (stat < 0) {
            return;
        }
        PacketConnection connection = AppContext.connection;
        if (connection != null) {
            FlaggedBase raise = new FlaggedBase() { };
            raise.code = 0x00BB;
            raise.buffer.putShort((short) (StatusType.STR.code + stat));
            raise.buffer.put((byte) 1);
            connection.send(raise);
        }
    }
}
