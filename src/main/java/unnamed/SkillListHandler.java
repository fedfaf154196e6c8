package unnamed;

import java.nio.ByteBuffer;

/**
 * Handler of table slot 414, the skill list (0x10F): one skill record per entry, laid out as the
 * single skill 0x111 sends (TableHeader), each stored for the player as ViewRefreshPacket stores
 * that one.
 */
public class SkillListHandler extends PacketHandler {

    @Override
    public void read(ByteBuffer data, int count, boolean skip, int extra) {
        packetId = 271;
        TableHeader[] skills = new TableHeader[count];
        for (int i = 0; i < count; i++) {
            skills[i] = new TableHeader(data, 1);
        }
        // In a dry run every record is still read, so the length is measured, but none is stored.
        if (skip) {
            return;
        }
        for (TableHeader skill : skills) {
            ViewRefreshPacket.refresh(new CacheEntry(skill));
        }
        // With the list in, the skill window may open.
        AppContext.session.skillInfo = AppContext.player.actor.entryCache;
    }
}
