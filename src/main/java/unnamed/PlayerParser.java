package unnamed;

import java.nio.ByteBuffer;

/**
 * The rights of the guild's positions (0x160), length records of u32 position id, u32 rights
 * (0x01 may invite, 0x10 may expel), u32 rank and u32 the exp tax in percent. The position page
 * shows them when the guild window is up.
 */
public class PlayerParser extends PacketHandler {
    @Override
    public void handle(ByteBuffer data, int length, boolean skip, int index) {
        packetId = 0x160;
        int[][] records = new int[length][4];
        for (int i = 0; i < length; i++) {
            for (int j = 0; j < 4; j++) records[i][j] = data.getInt();
        }
        if (skip) return;
        GuildInfo guild = AppContext.session.player.guild;
        for (int[] r : records) {
            SlotEntry position = guild.getPosition(r[0]);
            position.checkedA = (r[1] & 0x01) != 0;
            position.checkedB = (r[1] & 0x10) != 0;
            position.percent = r[3];
        }
        GuildPagerFragment pager = AppContext.activity.views.guildPager;
        if (pager != null && pager.isShowing()) pager.positionsScreen.refresh();
    }
}
