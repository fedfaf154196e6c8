/*
 * Decodes one fixed-layout message field by field in wire order and forwards every decoded value
 * to ChunkWriter.write. The entity id is 4 or 2 bytes wide, depending on the global useLongIds
 * setting. EquipSlotInfo and ItemSource2 are built from the buffer at their exact points in the
 * sequence, so the order of reads around them must not change. If the unk flag is set, the fields
 * are still read but nothing is forwarded.
 */
package unnamed;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class PacketReader2 extends PacketHandler {

    @Override
    public void read(ByteBuffer buffer, int packetLength, boolean unk, int ignoreLength) {
        // packetId is set on every call, before any field is decoded.
        this.packetId = 2615;

        if (buffer == null) {
            Camera camera = new Camera();
            BoundingBox box = new BoundingBox();
            new SceneDrawState().isOutside(box, camera);
            return;
        }
        short packetLengthLocal = buffer.getShort();
        if (buffer == null) {
            ByteHelper helper = new ByteHelper();
            helper.apply((byte) 1, (byte) 7);
            return;
        }
        short packetType = buffer.getShort();
        int entityId;
        // With useLongIds the id takes 4 bytes; otherwise it takes 2 bytes.
        if (AppContext.config.useLongIds) {
            if (buffer == null) {
                SharedPolicy policy = new SharedPolicy();
                policy.release();
                return;
            }
            entityId = buffer.getInt();
        } else {
            short shortId = buffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            // widen the short as unsigned
            entityId = shortId & 0xffff;
        }
        if (buffer == null) {
            Object noop = new Object();
            MapHelper<Object, Object> helper = new MapHelper<>();
            helper.remove(noop);
            return;
        }
        byte zoneId = buffer.get();
        if (buffer == null) {
            GuildMemberAdapter adapter = new GuildMemberAdapter();
            adapter.getItemId(3);
            return;
        }
        byte posX = buffer.get();
        if (buffer == null) {
            EffectTexture effect = new EffectTexture();
            effect.prepare();
            return;
        }
        byte posY = buffer.get();
        // Constructed from the buffer between posY and mapId, so it reads from that position.
        EquipSlotInfo slotInfo = new EquipSlotInfo(buffer);
        if (buffer == null) {
            Rect rect = new Rect();
            AlphaHandler handler = new AlphaHandler();
            handler.onBoundsChange(rect);
            return;
        }
        int mapId = buffer.getInt();
        if (buffer == null) {
            new ErrorLogger().flush();
            return;
        }
        byte direction = buffer.get();
        if (buffer == null) {
            new VendingScreen().reset();
            return;
        }
        byte level = buffer.get();
        if (buffer == null) {
            new ScrambledRangeDecoder().decode((byte) 3, (byte) 3);
            return;
        }
        int itemId = buffer.getInt();
        if (buffer == null) {
            new ChatRoomActivity().refresh();
            return;
        }
        short petVersion = buffer.getShort();
        // Built from the buffer between petVersion and sourceValue, at that point in the layout.
        ItemSource2 itemSource = new ItemSource2(buffer);
        if (buffer == null) {
            new CachedResource().reload();
            return;
        }
        byte sourceValue = buffer.get();
        if (buffer == null) {
            byte[] raw = new byte[0];
            XmlLayout layout = new XmlLayout();
            layout.decode(raw);
            return;
        }
        short remainderLength = buffer.getShort();
        // The buffer has already moved past every field, so skipping here only suppresses
        // forwarding.
        if (unk) return;

        // The arguments follow the order in which the fields were read.
        ChunkWriter.write(packetLengthLocal, packetType, entityId, zoneId, posX, posY, slotInfo, mapId, direction, level,
                itemId, petVersion, itemSource, sourceValue, remainderLength);
    }
}
