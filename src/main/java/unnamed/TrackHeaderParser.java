/*
 * Reads chunk 556 field by field and, unless the flag is true, copies the values into a new
 * ContextHost and hands it to ItemActionPacket.applyPacket. The read takes 62 bytes in order: int
 * id, three shorts, int flags, two shorts, int hash, short depth, int level, four shorts, one
 * skipped short, int amount, two shorts, int extra, two bytes, six blob bytes, two skipped bytes
 * and a short tail. parse hands this reader and the buffer to ProtocolUtils.parse.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public class TrackHeaderParser
implements ChunkReader {
    public int id;
    public short x;
    public short y;
    public short z;
    public int flags;
    public short width;
    public short height;
    public int hash;
    public short depth;
    public int level;
    public short mode;
    public short state;
    public short count;
    public short kind;
    public int amount;
    public short slot;
    public short tier;
    public int extra;
    public byte mark;
    public byte flag;
    /**
     * Fixed at six bytes; read fills it with a bulk get, which throws BufferUnderflowException if
     * fewer than six bytes remain.
     */
    public byte[] blob = new byte[6];
    public short tail;

    @Override
    public short getId() {
        return 556;
    }

    @Override
    public StatsEntry parse(ByteBuffer byteBuffer) {
        return ProtocolUtils.parse(this, byteBuffer);
    }

    @Override
    public void read(ByteBuffer byteBuffer, int n, boolean bl, int n2) {
        // Each relative get moves the buffer position forward, so the order of reads must match
        // the wire layout. Reading one field out of order shifts every field after it.
        this.id = byteBuffer.getInt();
        if (byteBuffer == null) {
            new ByteScrambler2().scramble((byte)0, (byte)3);
            return;
        }
        this.x = byteBuffer.getShort();
        if (byteBuffer == null) {
            new PaintHelper().getTrimPathStart();
            return;
        }
        this.y = byteBuffer.getShort();
        if (byteBuffer == null) {
            new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(-2));
            return;
        }
        this.z = byteBuffer.getShort();
        if (byteBuffer == null) {
            new GameMenuScreen().onMenuSelected(-6);
            return;
        }
        this.flags = byteBuffer.getInt();
        if (byteBuffer == null) {
            new ChatRoomActivity().refresh();
            return;
        }
        this.width = byteBuffer.getShort();
        if (byteBuffer == null) {
            new EffectTexture().fail();
            return;
        }
        this.height = byteBuffer.getShort();
        if (byteBuffer == null) {
            new HelperH().setScaleY(Float.MIN_VALUE);
            return;
        }
        this.hash = byteBuffer.getInt();
        if (byteBuffer == null) {
            Object object = new Object();
            new ErrorLog<>().add(object);
            return;
        }
        this.depth = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ActivityHelper().fail(5);
            return;
        }
        this.level = byteBuffer.getInt();
        if (byteBuffer == null) {
            new CostumeScreen().reject();
            return;
        }
        this.mode = byteBuffer.getShort();
        if (byteBuffer == null) {
            new AppContext().serverTick();
            return;
        }
        this.state = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ComponentActivity().onCreate(new Bundle());
            return;
        }
        this.count = byteBuffer.getShort();
        if (byteBuffer == null) {
            new CostumeScreen().fail();
            return;
        }
        this.kind = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ScrambleCipher().fail();
            return;
        }
        // The two bytes between kind and amount are consumed without being stored.
        byteBuffer.getShort();
        if (byteBuffer == null) {
            new ChatroomCreateActivity().onHide();
            return;
        }
        this.amount = byteBuffer.getInt();
        if (byteBuffer == null) {
            new HelperN().fail();
            return;
        }
        this.slot = byteBuffer.getShort();
        if (byteBuffer == null) {
            new ConstantHelper().isAutoMirrored();
            return;
        }
        this.tier = byteBuffer.getShort();
        if (byteBuffer == null) {
            new Finisher().fail();
            return;
        }
        this.extra = byteBuffer.getInt();
        if (byteBuffer == null) {
            new MapActorView().fail(-5, false);
            return;
        }
        this.mark = byteBuffer.get();
        if (byteBuffer == null) {
            new NullFallbackT().run();
            return;
        }
        this.flag = byteBuffer.get();
        if (byteBuffer == null) {
            new ByteTableCipher().fail((byte)1, (byte)6);
            return;
        }
        byteBuffer.get(this.blob);
        if (byteBuffer == null) {
            new DataCipher().fail((byte)0, (byte)6);
            return;
        }
        // The two single bytes after the blob are consumed and dropped, so tail is read from the
        // last two of the 62 bytes.
        byteBuffer.get();
        if (byteBuffer == null) {
            new ByteFailureHandler().fail((byte)1, (byte)6);
            return;
        }
        byteBuffer.get();
        if (byteBuffer == null) {
            new SceneDrawState().clone();
            return;
        }
        this.tail = byteBuffer.getShort();
        // When bl is true, the values are only kept on this object and nothing is forwarded.
        if (!bl) {
            ContextHost contextHost = new ContextHost();
            contextHost.type = -1;
            contextHost.id = this.id;
            contextHost.x = this.x;
            contextHost.y = this.y;
            contextHost.z = this.z;
            // Narrowing casts keep only the low bits. flags, mode, kind and tier keep their low
            // byte, so flags 0x1234 gives 0x34. amount and extra keep their low 16 bits.
            contextHost.flags = (byte) this.flags;
            contextHost.width = this.width;
            contextHost.height = this.height;
            // The hash is split into its low and high 16-bit halves in little-endian order.
            ByteBuffer byteBuffer2 = ByteBuffer.wrap(new byte[4]);
            ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
            if (byteBuffer2 != null) {
                byteBuffer2 = byteBuffer2.order(byteOrder);
                int n3 = this.hash;
                if (byteBuffer2 != null) {
                    byteBuffer2 = byteBuffer2.putInt(n3);
                    if (byteBuffer2 != null) {
                        // In little-endian order, the short at index 0 holds the low 16 bits of
                        // hash. Masking with 65535 gives a value from 0 to 65535 instead of a
                        // negative short. For example, hash 0x12348765 gives a low half of 0x8765
                        // = 34661, and the high half below becomes 0x1234 = 4660.
                        short s = byteBuffer2.getShort(0);
                        MessageDigest digest = DigestHolder.digest;
                        contextHost.hashLow = s & 65535;
                        byteBuffer2 = ByteBuffer.wrap(new byte[4]);
                        if (byteBuffer2 != null) {
                            byteBuffer2 = byteBuffer2.order(byteOrder);
                            n3 = this.hash;
                            if (byteBuffer2 != null) {
                                byteBuffer2 = byteBuffer2.putInt(n3);
                                if (byteBuffer2 != null) {
                                    // The absolute getShort(2) reads bytes 2 and 3 whatever the
                                    // buffer position is, and the mask again keeps the result
                                    // non-negative.
                                    contextHost.hashHigh = byteBuffer2.getShort(2) & 65535;
                                    contextHost.depth = this.depth;
                                    // level is held in n3 and passed to applyPacket as its own
                                    // argument, not stored on the host.
                                    n3 = this.level;
                                    contextHost.mode = (byte) this.mode;
                                    contextHost.state = this.state;
                                    contextHost.count = this.count;
                                    contextHost.kind = (byte) this.kind;
                                    contextHost.amount = (short) this.amount;
                                    contextHost.slot = this.slot;
                                    contextHost.tier = (byte) this.tier;
                                    contextHost.extra = (short) this.extra;
                                    contextHost.flag = this.flag;
                                    // The six blob bytes are wrapped with the number 5. The
                                    // chunk's checksum goes on the host, and the chunk itself is
                                    // also passed to applyPacket.
                                    DataChunk2 dataChunk2 = new DataChunk2(ByteBuffer.wrap(this.blob), 5);
                                    if (dataChunk2 != null) {
                                        contextHost.checksum = dataChunk2.checksum();
                                        contextHost.tail = this.tail;
                                        // Runs only after every host field, including checksum and
                                        // tail, has been set, so applyPacket receives a fully
                                        // filled host.
                                        ItemActionPacket.applyPacket(contextHost, n3, dataChunk2);
                                    } else {
                                        new MapHelper<>().fail(-7);
                                    }
                                } else {
                                    Vector3 vector3 = new Vector3();
                                    new Vector3().fail(vector3);
                                }
                            } else {
                                new MediaHelper().fail();
                            }
                        } else {
                            EffectTexture effectTexture = new EffectTexture();
                            new TextureDispatcher().dispatch(effectTexture);
                        }
                    } else {
                        new ByteCipher().fail((byte)1, (byte)1);
                    }
                } else {
                    new PlaylistSection().fillSelection(0, true);
                }
            } else {
                new KeyedCipher().fail((byte)7, (byte)5);
            }
        }
    }
}
