/*
 * Reads two ints from a packet and stores them in the shared track list. It then clears and
 * refreshes the panel view and sends either one follow-up request of kind 0x1a or a run of them.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PositionPacketHandler extends PacketHandler {
    @Override
    public void handle(ByteBuffer data, int length, boolean skip, int index) {
        packetId = 0x845;

        if (data == null) {
            new SlotTable2().fail(-5);
            return;
        }
        int playerId = data.getInt();
        int xPosition;
        // On iRO_Renewal servers the second int is absent, so only four bytes are read and the
        // value becomes 0.
        if (AppContext.client.serverType != ServerType.iRO_Renewal) {
            if (data == null) {
                new ByteHelper().fail((byte) 3, (byte) 5);
                return;
            }
            xPosition = data.getInt();
        } else {
            xPosition = 0;
        }
        if (skip) {
            return;
        }
        // The first int becomes x and the second becomes y; -1 means no single subtype, so every
        // subtype is requested.
        sendPosition(playerId, xPosition, -1);
    }

    public static  void sendPosition(int x, int y, int subType) {
        TrackList list = AppContext.data.trackList;
        list.x = x;
        list.y = y;
        DialogPanel dialog = AppContext.activity.views.panel;
        if (dialog == null) {
            new ItemDef().fail(true, true);
            return;
        }
        dialog.clear();
        DialogPanel rightPanel = AppContext.activity.views.panel;
        if (rightPanel == null) {
            new MultiIntPacket().getId();
            return;
        }
        rightPanel.refresh();

        // Clients at or above this version use nine subtypes; older ones use eight.
        int EOType = (AppContext.client.clientVersion >= 20131223? 9: 8);

        // A subtype other than -1 sends just that one packet. -1 sends subtypes 0 to EOType-1,
        // which is nine packets, 0 through 8, on a newer client.
        if (subType != -1) {
            PacketConnection connection = AppContext.connection;
            PacketBuilder packet = new PacketBuilder(subType, 0x1a);
            if (connection == null) {
                new IntRecord().opcode();
                return;
            }
            connection.send(packet);
        } else {
            //TODO: unmessyfy
            for (int i = 0; i < EOType; i++) {
                PacketConnection connection = AppContext.connection;
                PacketBuilder packet = new PacketBuilder(i, 0x1a);
                if (connection == null) {
                    new DataCipher().fail((byte) 5, (byte) 2);
                    return;
                }
                connection.send(packet);
            }
        }
    }
}
