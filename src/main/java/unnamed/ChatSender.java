package unnamed;

/**
 * Puts a party member the server announces (0x104) into the player's party table: its id, role,
 * cell, whether it is online, the party's name, its name and its map. A pickup or share byte of 0
 * or more also sets that party setting; -1 leaves it alone. The party window is then redrawn.
 */
public class ChatSender {
    public static void send(int id, int role, short x, short y, byte offline, String partyName,
            String name, String mapName, byte pickup, byte share) {
        ActorState actor = GameContext.world.actor;
        if (actor.slotTable == null)
            actor.slotTable = new SlotTable2();
        SlotTable2 party = actor.slotTable;
        party.name = partyName;

        int index = party.indexOf(id);
        SettingEntry member;
        if (index < 0) {
            member = new SettingEntry(party);
            party.add(member);
        } else {
            member = party.entries[index];
        }
        member.id = id;
        member.kind = role;
        member.name = name;
        member.hintText = mapName;
        member.posX = x;
        member.posY = y;
        member.enabled = offline == 0;

        if (pickup >= 0)
            party.secondarySetting = pickup;
        if (share >= 0)
            party.tertiarySetting = share;

        PartyScreen partyScreen = GameContext.ui.panels.partyScreen;
        if (partyScreen != null)
            partyScreen.update();
    }
}
