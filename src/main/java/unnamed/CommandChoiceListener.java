/*
 * Handles a pick in an NPC choice dialog by sending the chosen label over AppContext.connection as
 * a BirthDateRequest tagged with the NPC id. Picking the last entry instead sends the text
 * "cancel" and then an ItemEvent(1).
 */
package unnamed;

import android.content.DialogInterface;

public class CommandChoiceListener implements DialogInterface.OnClickListener {
    public final String[] choices;
    public final short npcId;

    public CommandChoiceListener(final HotkeyBar app, String[] newChoices, short newNpcId) {
        this.choices = newChoices;
        this.npcId = newNpcId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The last label acts as cancel. With four choices, which == 3 sends "cancel" plus the
        // close event rather than the label's own text.
        if (which == this.choices.length - 1) {
            PacketConnection connection = AppContext.connection;
            BirthDateRequest npcNextCommand = new BirthDateRequest(this.npcId, "cancel");
            if (connection == null) {
                new PaintHelper().setStrokeColor(-7);
                return;
            }
            connection.send(npcNextCommand);
            // The connection is read from AppContext again before the second send.
            PacketConnection connection2 = AppContext.connection;
            ItemEvent npcCloseCommand = new ItemEvent(1);
            if (connection2 == null) {
                new ByteMixer4().load();
                return;
            }
            connection2.send(npcCloseCommand);
        } else {
            PacketConnection connection3 = AppContext.connection;
            BirthDateRequest npcNextCommand = new BirthDateRequest(this.npcId, this.choices[which]);
            if (connection3 == null) {
                new AlphaHandler().getOpacity();
                return;
            }
            connection3.send(npcNextCommand);

        }
    }
}
