package unnamed;

import java.nio.ByteBuffer;

/**
 * Handler of table slot 244: a member left the party (0x105: u32 account id, its name in 24
 * bytes, u8 0 left, 1 expelled). It leaves the party table, its minimap mark goes, and when it is
 * the player the party is gone; the party window is redrawn.
 */
public class PartyLeaveHandler extends PacketHandler {
    @Override
    public void handle(ByteBuffer buffer, int count, boolean dryRun, int size) {
        this.packetId = 0x105;
        int id = buffer.getInt();
        String name = StringTable.readString(buffer, 24, 3);
        int reason = buffer.get();
        if (dryRun) return;
        ActorState actor = GameContext.world.actor;
        if (actor.slotTable == null) return;
        if (id == actor.id)
            actor.slotTable = null;
        else
            actor.slotTable.remove(id);
        MiniMap miniMap = GameContext.activity.screen.miniMap;
        if (miniMap != null) miniMap.remove(id);
        MessageView chat = GameContext.ui.panels.messageView;
        if (chat != null) chat.show(name + (reason == 1 ? " was expelled from the party." : " left the party."), 0xFFFF00);
        PartyScreen partyScreen = GameContext.ui.panels.partyScreen;
        if (partyScreen != null) partyScreen.update();
    }
}
