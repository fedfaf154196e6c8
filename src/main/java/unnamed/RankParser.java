package unnamed;

import java.nio.ByteBuffer;

/**
 * The guild's relations (0x14C): length records of u32 0 an ally or 1 an enemy, u32 the other
 * guild's id and its name (24). The basic page lists the allies, then the enemies.
 */
public class RankParser extends PacketHandler {
    @Override
    public void read(ByteBuffer data, int count, boolean skip, int extra) {
        packetId = 0x14C;
        DataItem[] guilds = new DataItem[count];
        boolean[] enemy = new boolean[count];
        for (int i = 0; i < count; i++) {
            enemy[i] = data.getInt() != 0;
            guilds[i] = new DataItem(data.getInt(), StringTable.readString(data, 24, 3));
        }
        if (skip) return;
        InventoryState guild = AppContext.session.player.guild.inventory;
        guild.pending.clear();
        guild.history.clear();
        for (int i = 0; i < count; i++) (enemy[i] ? guild.history : guild.pending).add(guilds[i]);
        GuildPagerFragment pager = AppContext.activity.views.guildPager;
        if (pager != null && pager.isShowing()) pager.basicScreen.refresh();
    }
}
