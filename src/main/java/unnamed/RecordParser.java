package unnamed;

import java.nio.ByteBuffer;

/**
 * The names of the guild's positions (0x166), length records of u32 position id and name (24).
 * The member and position pages show them when the guild window is up.
 */
public class RecordParser extends PacketHandler {
    @Override
    public void handle(ByteBuffer data, int length, boolean skip, int index) {
        packetId = 0x166;
        int[] ids = new int[length];
        String[] names = new String[length];
        for (int i = 0; i < length; i++) {
            ids[i] = data.getInt();
            names[i] = StringTable.readString(data, 24, 3);
        }
        if (skip) return;
        GuildInfo guild = AppContext.session.player.guild;
        for (int i = 0; i < length; i++) {
            guild.getPosition(ids[i]).name = names[i];
        }
        GuildPagerFragment pager = AppContext.activity.views.guildPager;
        if (pager != null && pager.isShowing()) {
            pager.membersScreen.refresh();
            pager.positionsScreen.refresh();
        }
    }
}
