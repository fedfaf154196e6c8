package unnamed;

import android.view.View;

/**
 * OK of the delete popup where the server checks the birth date: sends the deletion of the card's
 * character with the date typed.
 */
public class BirthDateClickListener implements View.OnClickListener {

    public final CharacterSelectView view;
    public final AmountPopup popup;

    public BirthDateClickListener(CharacterSelectView view, AmountPopup popup) {
        this.view = view;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String date = popup.getText();
        if (date.length() == 0) return;
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        connection.send(new OutgoingPacket(view.info.data, date, true));
    }
}
