/*
 * Decodes one fixed-layout binary message from a ByteBuffer into public fields, then, unless told
 * only to parse, copies them into a new ContextHost and hands it to PacketDispatcher.dispatch.
 * read() consumes the buffer strictly in field order, skips several unnamed values, and ends with
 * an n-byte payload. The fields therefore hold the last message read, and reset() and check() work
 * on that same state. getId() supplies the message id, and parse() passes this instance and the
 * buffer to ProtocolUtils.decodeStats.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class BinaryPacket implements ChunkReader {

    /**
     * Every read() overwrites these fields in the buffer's current byte order; reset() clears only
     * stamp and total.
     */
    public int stamp;
    public byte flags;
    public short code;
    public short tag;
    public short slot;
    public int total;
    public short width;
    public short depth;
    public short seqA;
    public short rankA;
    public short rankD;
    public short rankB;
    public short rankC;
    public short rankE;
    public short rankF;
    public short rankG;
    public int extra;
    public short index;
    public short mark;
    public int offset;
    public byte mode;
    public byte kind;
    /**
     * Always three bytes, and read() fills all of them with the packed origin and tag bits, which
     * are unpacked later into host.origin and host.tag.
     */
    public byte[] header = new byte[3];
    public byte level;
    public short size;
    public int bits;
    public int salt;
    /**
     * Each read replaces this with a new array of exactly n bytes, so an n of 0 leaves it empty.
     */
    public byte[] payload;

    /** Clears the header's stamp and total. */
    public void reset() {
        this.stamp = 0;
        this.total = 0;
    }

    /** True when the header's total is not negative. */
    public boolean check() {
        return this.total >= 0;
    }

    /**
     * The fixed fields plus skipped values take 74 bytes, so the buffer position advances by 74 +
     * n. If fewer bytes remain, ByteBuffer throws BufferUnderflowException partway through, and
     * the fields read before that point stay updated.
     */
    @Override
    public void read(ByteBuffer buffer, int n, boolean parseOnly, int i) {
        this.flags = buffer.get();
        if (buffer == null) { new VersionInfoPacket().send(); return; }
        this.stamp = buffer.getInt();
        if (buffer == null) { new AlphaHelper2().start(); return; }
        // Four bytes are discarded here and feed no field.
        buffer.getInt();
        if (buffer == null) {
            Bundle bundle = new Bundle();
            new PanelStateSaver().onSaveInstanceState(bundle);
            return;
        }
        this.code = buffer.getShort();
        if (buffer == null) { new ErrorLog<Throwable>().size(); return; }
        this.tag = buffer.getShort();
        if (buffer == null) { new NullRunnableHandler().run(); return; }
        this.slot = buffer.getShort();
        if (buffer == null) { new ByteFailureHandler().handle((byte)7, (byte)0); return; }
        this.total = buffer.getInt();
        if (buffer == null) { new KeyTable().mix((byte)4, (byte)2); return; }
        this.width = buffer.getShort();
        if (buffer == null) {
            ComponentActivity activity = new ComponentActivity();
            activity.reportFullyDrawn();
            return;
        }
        this.depth = buffer.getShort();
        if (buffer == null) {
            ByteTableCipher t = new ByteTableCipher();
            t.encrypt((byte) 0, (byte) 2);
            return;
        }
        this.seqA = buffer.getShort();
        if (buffer == null) {
            byte[] bytes = new byte[6];
            XmlLayout layout = new XmlLayout();
            layout.decode(bytes);
            return;
        }
        this.rankA = buffer.getShort();
        if (buffer == null) {
            DataCipher c = new DataCipher();
            c.transform((byte) 1, (byte) 4);
            return;
        }
        this.rankD = buffer.getShort();
        if (buffer == null) { new KeyedByteMixer().mix((byte)1, (byte)7); return; }
        this.rankB = buffer.getShort();
        if (buffer == null) {
            DecoderHolder dh = new DecoderHolder();
            dh.toString();
            return;
        }
        this.rankC = buffer.getShort();
        if (buffer == null) {
            LetterReadView rv = new LetterReadView();
            rv.read();
            return;
        }
        this.rankE = buffer.getShort();
        if (buffer == null) { new SboxCipher().substitute(); return; }
        this.rankF = buffer.getShort();
        if (buffer == null) { new SkillsFragment().refresh(); return; }
        // A two-byte value between rankF and rankG is skipped.
        buffer.getShort();
        if (buffer == null) {
            new MapHelper<>().size();
            return;
        }
        this.rankG = buffer.getShort();
        if (buffer == null) { new BlockCipher().mix((byte)5, (byte)3); return; }
        this.extra = buffer.getInt();
        if (buffer == null) { new ByteMixer3().blend((byte)1, (byte)1); return; }
        this.index = buffer.getShort();
        if (buffer == null) {
            ChatRoomActivity c = new ChatRoomActivity();
            c.refresh();
            return;
        }
        this.mark = buffer.getShort();
        if (buffer == null) { new ErrorLog<Throwable>().size(); return; }
        this.offset = buffer.getInt();
        if (buffer == null) { new ByteScrambler2().encrypt((byte)3, (byte)3); return; }
        this.mode = buffer.get();
        if (buffer == null) {
            Object o = new Object();
            new MapHelper<>().add(o);
            return;
        }
        this.kind = buffer.get();
        if (buffer == null) {
            BuySellDialog d = new BuySellDialog();
            d.show();
            return;
        }
        buffer.get(this.header);
        if (buffer == null) { new ByteBufferReader().readShort(6); return; }
        // Two single bytes after the header are skipped before level.
        buffer.get();
        if (buffer == null) { new NullFallbackT().run(); return; }
        buffer.get();
        if (buffer == null) { new PositionAdapter().getCount(); return; }
        this.level = buffer.get();
        if (buffer == null) { new InventoryState().ensureCapacity(1); return; }
        this.size = buffer.getShort();
        if (buffer == null) { new ByteMixer().mix((byte)4, (byte)7); return; }
        buffer.getShort();
        if (buffer == null) { new DebugDump().toString(); return; }
        this.bits = buffer.getInt();
        if (buffer == null) { new BitInput().readBits(); return; }
        this.salt = buffer.getInt();
        if (buffer == null) { new ListPanel().refresh(); return; }
        buffer.get();
        // n sizes the payload, and a negative n throws NegativeArraySizeException before any
        // payload byte is read.
        byte[] data = new byte[n];
        if (buffer == null) { new TransformCodec().mix((byte)6, (byte)4); return; }
        buffer.get(data);
        this.payload = data;
        // With parseOnly, the decoded values stay on this object and nothing is dispatched.
        if (parseOnly) return;
        ContextHost host = new ContextHost();
        // Host names differ from these fields: tag goes to host.count, slot to host.width, width
        // to host.height, mark to host.slot, kind to host.mode, rankD to host.rankA, and
        // rankE..rankG to host.rankD..rankF.
        host.flags = this.flags;
        host.stamp = this.stamp;
        host.code = this.code;
        host.count = this.tag;
        host.width = this.slot;
        host.total = this.total;
        host.height = this.width;
        host.depth = this.depth;
        // Masking with 65535 turns the signed short into its unsigned value, so a stored -1
        // becomes 65535; rankA gets the same treatment for host.seqB.
        int seq = this.seqA & 65535;
        MessageDigest md = DigestHolder.digest;
        host.seqA = seq;
        host.seqB = this.rankA & 65535;
        host.rankA = this.rankD;
        host.rankB = this.rankB;
        host.rankC = this.rankC;
        host.rankD = this.rankE;
        host.rankE = this.rankF;
        host.rankF = this.rankG;
        host.extra = this.extra;
        host.index = this.index;
        host.slot = this.mark;
        host.offset = this.offset;
        host.mode = this.kind;
        ByteBuffer headerBuffer = ByteBuffer.wrap(this.header);
        byte[] tmp = new byte[3];
        if (headerBuffer == null) { new GuildExpulsionAdapter().getItemId(5); return; }
        // Example: the bytes 0x12 0x34 0x56 give x = 0x12<<2 | 0x34>>6 = 72, y = (0x34&0x3f)<<4 |
        // 0x56>>4 = 832 | 5 = 837, and tag = 0x56 & 0xF = 6. Each coordinate ranges from 0 to 1023
        // and the tag from 0 to 15.
        headerBuffer.get(tmp);
        // The 3 header bytes pack two 10-bit coordinates followed by a 4-bit value.
        host.origin = new Point((short) ((tmp[0] & 0xff) << 2 | (tmp[1] & 0xff) >> 6),
                (short) ((tmp[1] & 0xff & 0x3f) << 4 | (tmp[2] & 0xff) >> 4));
        host.tag = ((short)((int)(short)(tmp[2] & 0xF)));
        host.level = this.level;
        host.size = this.size;
        host.bits = this.bits;
        host.salt = this.salt;
        host.payload = this.payload;
        // Dispatch happens only after every host field has been set.
        PacketDispatcher.dispatch(host);
    }

    /**
     * Fixed message id 2525 for this reader.
     */
    @Override
    public short getId() { return (short)2525; }

    /**
     * Stats decoding goes through ProtocolUtils.decodeStats, which receives this instance along
     * with the buffer.
     */
    @Override
    public StatsEntry parse(ByteBuffer buffer) { return ProtocolUtils.decodeStats(this, buffer); }
}
