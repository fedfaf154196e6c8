/*
 * On click, sends a new ItemEvent built with a null first argument and the code 18 over the shared
 * AppContext connection when one is set; the page passed in is not kept.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener5 implements View.OnClickListener {
    public ButtonClickListener5(RodexPage rodexPage) {
    }

    @Override
    public void onClick(View view) {
        PacketConnection connection = AppContext.connection;
        ItemEvent request = new ItemEvent(null, 18);

        if (connection != null) {
            connection.send(request);
        } else {
            new BlockCipherEngine().fail((byte) 4, (byte) 7);
        }
    }
}
