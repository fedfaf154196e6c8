package unnamed;

import java.nio.ByteBuffer;

/**
 * The guild the player belongs to (0x16C): u32 guild id, u32 emblem id, u32 the player's rights,
 * u8 1 for the guild master, u32 the server's id, the guild's name (24). From then on the
 * Abilities window's guild button opens the guild window; the master may edit the positions.
 */
public class GuildParser extends PacketHandler {
    @Override
    public void handle(ByteBuffer data, int length, boolean skip, int index) {
        packetId = 0x16C;
        int guildId = data.getInt();
        int emblemId = data.getInt();
        data.getInt();
        boolean master = data.get() != 0;
        data.getInt();
        String name = StringTable.readString(data, 24, 3);
        if (skip) return;
        ActorState player = AppContext.session.player;
        player.guildId = guildId;
        InventoryState guild = player.guild.inventory;
        guild.id = guildId;
        guild.name = name;
        guild.editable = master;
        // the guild window's pages are built from now on; the guild's skills come with 0x162
        player.profile = AppContext.player.profile = new ProfileState(null);
        player.skillSet = new SkillList();
    }
}
