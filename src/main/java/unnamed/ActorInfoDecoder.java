/*
 * Decodes one actor record from the buffer into a ContextHost event: the appearance ids, status
 * values, a packed map position with a facing direction, and a few trailing bytes. Every field is
 * read with a relative get, so the order of the statements is the layout of the record. When
 * useNetThread is false, the filled event goes to PacketDispatcher.dispatch as the last step. Some
 * fields are read only to move the buffer past them and are not stored.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ActorInfoDecoder extends PacketHandler {

    @Override
    public void decode(ByteBuffer buffer, int packetType, boolean useNetThread, int mode) {
        
        this.packetSize = 120;

        // Collects each decoded field; it is only handed on at the end, after the last read has
        // succeeded.
        ContextHost actorInfoEvent = new ContextHost();

        // The leading flag byte is present only when the configured client version is at or above
        // this threshold. Older versions get -1 instead, so for them every later field starts one
        // byte earlier in the buffer.
        if (AppContext.config.clientVersion >= 20071106) {
            if (buffer == null) {
                new ByteTable().apply((byte) 2, (byte) 0);
                return;
            }
            actorInfoEvent.flag = buffer.get();
        } else {
            actorInfoEvent.flag = -1;
        }
        if (buffer == null) {
            new ByteBlender().mix((byte) 7, (byte) 4);
            return;
        }
        // From here on each get advances the buffer position, so moving, adding or dropping a read
        // shifts every later field. Each getShort yields a signed value unless it is masked.
        actorInfoEvent.id = buffer.getInt();
        if (buffer == null) {
            new ByteRouter().route((byte) 3, (byte) 0);
            return;
        }
        actorInfoEvent.job = buffer.getShort();
        if (buffer == null) {
            new Ticker().tick();
            return;
        }
        actorInfoEvent.hair = buffer.getShort();
        if (buffer == null) {
            byte[] pair = new byte[2];
            byte[] empty = new byte[0];
            new ByteArrayMerger().merge(empty, pair);
            return;
        }
        actorInfoEvent.accessory = buffer.getShort();
        if (buffer == null) {
            new StatusChecker().check();
            return;
        }
        actorInfoEvent.weapon = buffer.getShort();
        if (buffer == null) {
            Object item = new Object();
            new ItemList<>().add(item);
            return;
        }
        actorInfoEvent.shield = buffer.getShort();
        if (buffer == null) {
            new ByteTable().put((byte) 4, (byte) 4);
            return;
        }
        actorInfoEvent.topHeadgear = buffer.getShort();
        if (buffer == null) {
            new ParcelableCreator().newArray(6);
            return;
        }
        short midHatId = buffer.getShort();
        MessageDigest digest = DigestHolder.digest;
        // Masking with 0xFFFF keeps the id unsigned: a raw short of -1 becomes 65535 instead of
        // staying negative. The robe id below is masked the same way, while the other shorts keep
        // their sign.
        actorInfoEvent.midHeadgear = midHatId & 0xFFFF;
        if (buffer == null) {
            Object value = new Object();
            new MapHelper<>().containsValue(value);
            return;
        }
        actorInfoEvent.lowerHeadgear = buffer.getShort();
        if (buffer == null) {
            new Refresher().refresh();
            return;
        }
        actorInfoEvent.robe = buffer.getShort() & 0xFFFF;
        if (buffer == null) {
            new ByteShuffler().mix((byte) 2, (byte) 6);
            return;
        }
        actorInfoEvent.clothColor = buffer.getShort();
        if (buffer == null) {
            new TextHolder().toString();
            return;
        }
        actorInfoEvent.guildId = buffer.getShort();
        if (buffer == null) {
            new ItemListAdapter().getItemId(3);
            return;
        }
        actorInfoEvent.pkMode = buffer.getShort();
        if (buffer == null) {
            new StateValidator().check();
            return;
        }
        actorInfoEvent.effectState = buffer.getShort();
        if (buffer == null) {
            Activity activity = new Activity();
            new ResumeWatcher().onActivityResumed(activity);
            return;
        }
        // Reads two bytes and throws them away so that statusOption is read from its own offset.
        buffer.getShort();
        if (buffer == null) {
            new MirrorDrawable().isAutoMirrored();
            return;
        }
        actorInfoEvent.statusOption = buffer.getInt();
        if (buffer == null) {
            new TaskRunner().flush();
            return;
        }
        actorInfoEvent.weaponLevel = buffer.getShort();
        if (buffer == null) {
            new ByteCodec().mix((byte) 6, (byte) 0);
            return;
        }
        actorInfoEvent.clothViewId = buffer.getShort();
        if (buffer == null) {
            new DataLoader().load();
            return;
        }
        actorInfoEvent.karma = buffer.getShort();
        if (buffer == null) {
            new ByteScrambler().mix((byte) 4, (byte) 1);
            return;
        }
        // A single byte sits between karma and sex and is skipped, not stored.
        buffer.get();
        if (buffer == null) {
            new DataLoader().write((byte) 0, (byte) 6);
            return;
        }
        actorInfoEvent.sex = buffer.get();

        // Position and direction share three packed bytes, which are pulled in with one bulk get.
        byte[] s = new byte[3];
        if (buffer == null) {
            new ComponentActivity()._͉͘ۦ();
            return;
        }
        buffer.get(s);

        // two 10-bit coordinates followed by a 4-bit direction
        short positionX = (short)(((s[0] & 0xFF) << 2) |
                                    ((s[1] & 0xFF) >> 6));
        // Y takes the low 6 bits of the middle byte and the high 4 bits of the last byte. For
        // bytes 0x12 0x34 0x56: X = (18 << 2) | (52 >> 6) = 72, and Y = (52 << 4) | (0x56 >> 4) =
        // 832 | 5 = 837.
        short positionY = (short)((((s[1] & 0xFF) & 0x3F) << 4) |
                                    ((s[2] & 0xFF) >> 4));

        // The direction is the low nibble of the third byte, from 0 to 15; for 0x56 it is 6.
        short horizontalFacing = (short)(s[2] & 0xF);

        actorInfoEvent.position = new Point(positionX, positionY);
        actorInfoEvent.direction = (byte) horizontalFacing;

        if (buffer == null) {
            new ActivityHelper().prepare(4);
            return;
        }
        // Two single bytes are read and dropped before the standing byte.
        buffer.get();
        if (buffer == null) {
            new EffectTexture().finalize();
            return;
        }
        buffer.get();
        if (buffer == null) {
            new ConfigValidator().check();
            return;
        }
        actorInfoEvent.standing = buffer.get();
        if (buffer == null) {
            new CounterHolder().advance(1);
            return;
        }
        actorInfoEvent.rank = buffer.getShort();

        // With useNetThread true the record is still fully consumed from the buffer, but no event
        // is dispatched.
        if (!useNetThread) {
            PacketDispatcher.dispatch(actorInfoEvent);
        }
    }
}
