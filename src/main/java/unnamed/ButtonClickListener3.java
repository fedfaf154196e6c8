/*
 * Click handler that sends a BirthDateRequest for the character held by its CharacterSelectView
 * over the shared AppContext connection.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public class ButtonClickListener3 implements View.OnClickListener {
    public final CharacterSelectView characterView;

    @Override
    public void onClick(View view) {
        CharacterSelectView currentView = this.characterView;
        // A listener built with a null view throws NullPointerException here, before any request
        // is created.
        Objects.requireNonNull(currentView);
        PacketConnection connection = AppContext.connection;
        // The request carries the shown character's charId and the fixed second argument 15.
        BirthDateRequest currentPacket = new BirthDateRequest(currentView.info.data.charId, 15);

        if (connection == null) {
            new ErrorLog<>().clear();
            return;
        }
        connection.send(currentPacket);
    }

    public ButtonClickListener3(CharacterSelectView characterView) {
        this.characterView = characterView;
    }
}
