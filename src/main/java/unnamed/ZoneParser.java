package unnamed;

import java.nio.ByteBuffer;

/**
 * The guild's skills (0x162): u16 the guild's skill points left, then one record per skill in the
 * layout of the player's skill list (TableHeader). They are the player's guild skills, read by
 * the guild's skill page (which counts with the points) and by the hotkeys; a guild skill the
 * hotkeys asked for is used now.
 */
public class ZoneParser extends PacketHandler {
    @Override
    public void read(ByteBuffer data, int count, boolean skip, int extra) {
        packetId = 0x162;
        int points = data.getShort();
        TableHeader[] skills = new TableHeader[count];
        for (int i = 0; i < count; i++) {
            skills[i] = new TableHeader(data, 1);
        }
        if (skip) return;
        SkillList list = new SkillList();
        list.bonusPoints = points;
        for (TableHeader skill : skills) list.list.add(new CacheEntry(skill));
        ActorState player = AppContext.session.player;
        player.skillSet = player.tempSkills = list;
        AppContext.player.profile.level = points;
        GuildPagerFragment pager = AppContext.activity.views.guildPager;
        if (pager != null && pager.isShowing()) pager.skillsScreen.refresh();
        HotkeyBar hotkeys = AppContext.activity.hotkeyBar;
        if (hotkeys != null && hotkeys.dragFromId != 0) {
            hotkeys.triggerSlot(hotkeys.dragFromId, hotkeys.dragToId);
            hotkeys.dragFromId = 0;
        }
    }
}
