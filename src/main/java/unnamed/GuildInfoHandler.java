package unnamed;

import java.nio.ByteBuffer;

/**
 * The guild's basic information (0x1B6): u32 guild id, level, members online, member limit,
 * average level, exp, exp of the next level, tax points, two tendencies and emblem id, then the
 * name (24), the master's name (24), the land it holds (16) and u32 zeny. The basic page shows it
 * when the guild window is up.
 */
public class GuildInfoHandler extends PacketHandler {
    @Override
    public void handle(ByteBuffer data, int length, boolean skip, int index) {
        packetId = 0x1B6;
        int[] v = new int[11];
        for (int i = 0; i < v.length; i++) v[i] = data.getInt();
        String name = StringTable.readString(data, 24, 3);
        String master = StringTable.readString(data, 24, 3);
        String land = StringTable.readString(data, 16, 3);
        data.getInt();
        if (skip) return;
        InventoryState guild = AppContext.session.player.guild.inventory;
        guild.id = v[0];
        guild.level = v[1];
        guild.count = v[2];
        guild.size = v[3];
        guild.rank = v[4];
        // the page shows statusMax first: the exp, then the exp the next level needs
        guild.statusMax = v[5];
        guild.statusCurrent = v[6];
        guild.name = name;
        guild.leader = master;
        guild.notice = land;
        GuildPagerFragment pager = AppContext.activity.views.guildPager;
        if (pager != null && pager.isShowing()) pager.basicScreen.refresh();
    }
}
