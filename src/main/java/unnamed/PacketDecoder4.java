/*
 * Decodes one packet into a formatted status message naming a source, a skill or item, and an
 * item. The header is a type byte, then an item id (an int when `wideIds` is set, otherwise an
 * unsigned short), then a name length byte, then `len` payload bytes. The payload is copied out
 * and read little-endian. It holds the source name, a skill length byte, and then either a skill
 * id (type 0) or a skill name. String 1629 from the session string table is formatted with these
 * three names and passed to the status bar.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleInitializer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public class PacketDecoder4 extends PacketHandler {

    @Override
    public void decode(ByteBuffer buf, int len, boolean discard, int numExtra) {
        // `opcode` is set before any reading, so it holds even when the method returns early.
        opcode = 2045;
        if(buf == null) {
            new SpriteRenderer().setColor(Float.intBitsToFloat(0xfffffffb), 8e-45f, 6e-45f, Float.intBitsToFloat(0xfffffffc));
            return;
        }
        byte type = buf.get();

        int typeId;
        if(AppContext.settings.wideIds) {
            if(buf == null) {
                new SboxCipher().raise(-3, -4, 6);
                return;
            }
            typeId = buf.getInt();
        } else {
            short shortId = buf.getShort();
            MessageDigest digest = DigestHolder.digest;
            // Masking makes the short unsigned; for example, 0xFFFE reads as 65534 rather than -2.
            typeId = shortId & 0xFFFF;

            if(buf == null) {
                new ProcessLifecycleInitializer()._̢͆̈();
                return;
            }
        }

        byte takeId = buf.get();

        // Sized by the caller's `len`; `get(content)` throws `BufferUnderflowException` if fewer
        // bytes remain.
        byte[] content = new byte[len];
        if(buf == null) {
            new AlphaHandler().getAlpha();
            return;
        }
        buf.get(content);

        // With `discard`, the payload has already been consumed, so the outer buffer still moves
        // past this packet, but nothing is shown.
        if(discard) return;

        buf = ByteBuffer.wrap(content);
        if(buf == null) {
            new MixCipher().scramble((byte) 7, (byte) 0);
            return;
        }
        // Little-endian order applies only to the copied payload; the header was read in the outer
        // buffer's own order.
        buf = buf.order(ByteOrder.LITTLE_ENDIAN);
        if(buf == null) {
            new ObfuscatedCipherCodec().abort((byte) 4, (byte) 5);
            return;
        }
        buf = (ByteBuffer) ((Buffer) buf).position(0);

        // `takeId & 0xFF` reads the length as unsigned, so a byte of -1 means 255 bytes.
        String sourceName = StringTable.readString(buf, takeId & 0xFF, 3);
        if(buf == null) {
            new SeededByteMixer().abort((byte) 0, (byte) 1);
            return;
        }

        byte skillLen = buf.get();

        String skillName = "???";
        int skillId = 512;
        if(type == 0) {
            if(AppContext.settings.wideIds) {
                if(buf == null) {
                    new KeyTable().fail();
                    return;
                }
                skillId = buf.getInt();
            } else {
                skillId = buf.getShort() & 0xFFFF;
            }
        } else {
            // The length is clamped to the bytes left; a length byte of 200 with 12 bytes
            // remaining reads 12.
            int realSkillLen = Math.min(buf.remaining(), skillLen & 0xFF);

            skillName = StringTable.readString(buf, realSkillLen, 3);
        }

        HotkeyBar bar = AppContext.context.status;

        StringTable strings = AppContext.game.session.strings;
        if(strings == null) {
            new DecoyFive().fail((byte) 5, (byte) 7);
            return;
        }
        String str = strings.getString(1629);
        Object[] args = new Object[3];
        args[0] = sourceName;

        if(type == 0) {
            ItemRepository inventory = AppContext.resources.itemRepository;
            if(inventory == null) {
                new LetterReadView().setItems(new ItemStack[5]);
                return;
            }
            // For type 0, the second argument is an item name looked up by the id read from the
            // payload.
            skillName = inventory.getItemName(skillId, true, true);
        }
        args[1] = skillName;

        ItemRepository inventory = AppContext.resources.itemRepository;
        if(inventory == null) {
            new PivotView().setPivotX(Float.intBitsToFloat(0xffffffff));
            return;
        }
        // The third argument names the item whose id came from the packet header.
        args[2] = inventory.getItemName(typeId, true, true);

        String description = String.format(str, args);

        if(bar == null) {
            new ByteBlender().fail((byte) 1, (byte) 3);
            return;
        }
        bar.showMessage(description, -256, 5000L);
    }
}
