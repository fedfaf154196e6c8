/*
 * Reads a fixed-layout binary record from a ByteBuffer into public fields, then copies most of
 * them into a new ContextHost and hands it to ItemParser.dispatch. read consumes the fields in one
 * fixed order, so that order must match the byte layout of the record. The three-byte header is
 * unpacked into a Point and a 4-bit value. When checkCrc is set, the fields are stored on this
 * object but nothing is dispatched.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Holds the values from the last read call, so each call overwrites the previous ones and an
 * instance is not meant to be shared between concurrent reads.
 */
public class LayerDecoder implements ChunkReader {
    public short width;
    public short scaleX;
    public short top;
    public short tag;
    public int count;
    public short originX;
    public short rotation;
    public short bottom;
    public short scaleY;
    public int stride;
    public short originY;
    public short alpha;
    public short blend;
    public int seed;
    public short height;
    public short right;
    public short flagsA;
    public short extra;
    public int depth;
    public short left;
    public byte type;
    public int pitch;
    public byte subType;
    public byte mode;
    /**
     * Set only after read has consumed chunkLen bytes past the fixed prefix.
     */
    public byte[] payload;
    public int size;
    /**
     * Fixed three-byte buffer that read fills in place; its length decides how many header bytes
     * are consumed.
     */
    public byte[] header = new byte[3];

    @Override
    public void read(ByteBuffer in, int chunkLen, boolean checkCrc, int reserved) {
        type = in.get();
        if (in == null) {
            new KeyedCipher().reset();
            return;
        }
        seed = in.getInt();
        if (in == null) {
            new ArrayHelper().clear();
            return;
        }
        // This int is consumed to keep the position aligned and its value is dropped; the later
        // unassigned gets do the same.
        in.getInt();
        if (in == null) {
            new TransformGroup().getPivotY();
            return;
        }
        originX = in.getShort();
        if (in == null) {
            new GuildPositionsScreen().refresh();
            return;
        }
        alpha = in.getShort();
        if (in == null) {
            Object probe = new Object();
            new ErrorLog<>().equals(probe);
            return;
        }
        blend = in.getShort();
        if (in == null) {
            RecordEntry[] entries = new RecordEntry[0];
            new ArrayHelper().fill(entries);
            return;
        }
        count = in.getInt();
        if (in == null) {
            new ScrambledRangeDecoder().decode((byte) 3, (byte) 7);
            return;
        }
        top = in.getShort();
        if (in == null) {
            new BytePairMixer().mix((byte) 6, (byte) 7);
            return;
        }
        rotation = in.getShort();
        if (in == null) {
            new TransformGroup().getScaleY();
            return;
        }
        bottom = in.getShort();
        if (in == null) {
            new StateTracker().update();
            return;
        }
        height = in.getShort();
        if (in == null) {
            new RangeMapper().map(7, 0);
            return;
        }
        left = in.getShort();
        if (in == null) {
            new ShuffleTable().swap((byte) 0, (byte) 4);
            return;
        }
        width = in.getShort();
        if (in == null) {
            new ByteRotator().rotate((byte) 6, (byte) 1);
            return;
        }
        scaleX = in.getShort();
        if (in == null) {
            new XorMixer().combine((byte) 4, (byte) 2);
            return;
        }
        scaleY = in.getShort();
        if (in == null) {
            new FloatSink().accept(4e-45F);
            return;
        }
        originY = in.getShort();
        if (in == null) {
            new NibbleMixer().combine((byte) 6, (byte) 2);
            return;
        }
        in.getShort();
        if (in == null) {
            new TaskRunner().stop();
            return;
        }
        right = in.getShort();
        if (in == null) {
            new ByteMixCipher().mix((byte) 7, (byte) 6);
            return;
        }
        size = in.getInt();
        if (in == null) {
            new SequenceCounter().reset();
            return;
        }
        flagsA = in.getShort();
        if (in == null) {
            new InputStub().setEnabled(true);
            return;
        }
        tag = in.getShort();
        if (in == null) {
            byte[] scratch = new byte[2];
            new EffectLoader().decode(scratch);
            return;
        }
        pitch = in.getInt();
        if (in == null) {
            new TaskRunner().start();
            return;
        }
        subType = in.get();
        if (in == null) {
            new TransformCodec().encode((byte) 1, (byte) 0);
            return;
        }
        mode = in.get();
        byte[] headerTarget = header;
        if (in == null) {
            new RefreshTask().run();
            return;
        }
        // Fills header from the current position; 3 bytes at this point in the record.
        in.get(headerTarget);
        if (in == null) {
            new UnitInteractionHandler().onStop();
            return;
        }
        in.get();
        if (in == null) {
            new TransformGroup().getPivotY();
            return;
        }
        in.get();
        if (in == null) {
            new ByteMixCipher().unmix((byte) 4, (byte) 2);
            return;
        }
        extra = in.getShort();
        if (in == null) {
            new FrameBuffers().release();
            return;
        }
        in.getShort();
        if (in == null) {
            new PaintHelper().getTrimPathStart();
            return;
        }
        stride = in.getInt();
        if (in == null) {
            new IndexCursor().seek(-2);
            return;
        }
        depth = in.getInt();
        if (in == null) {
            UriSource[] sources = new UriSource[3];
            new CartPagerFragment().bind(sources, 4);
            return;
        }
        in.get();
        // Sized from chunkLen, so a negative length throws NegativeArraySizeException before the
        // payload is read.
        byte[] payload = new byte[chunkLen];
        if (in == null) {
            Object probe = new Object();
            new ValueMap<>().containsValue(probe);
            return;
        }
        in.get(payload);
        this.payload = payload;
        // With checkCrc true the method stops here, after every field and the payload are stored
        // but before any ContextHost is built or dispatched.
        if (checkCrc) {
            return;
        }

        ContextHost area = new ContextHost();
        area.type = type;
        area.seed = seed;
        area.originX = originX;
        area.alpha = alpha;
        area.blend = blend;
        area.count = count;
        area.top = top;
        area.rotation = rotation;

        short bottomValue = bottom;
        MessageDigest digest = DigestHolder.md;
        // Masking with 65535 turns the signed short into its unsigned value, so a stored -1
        // becomes 65535; height is widened the same way.
        area.bottom = bottomValue & 65535;
        area.height = height & 65535;
        area.left = left;
        area.width = width;
        area.scaleX = scaleX;
        area.scaleY = scaleY;
        area.originY = originY;
        area.right = right;
        area.size = size;
        area.flagsA = flagsA;
        area.tag = tag;
        area.pitch = pitch;
        // subType is kept only on this object and is not copied to the ContextHost.
        area.mode = mode;

        ByteBuffer headerBuf = ByteBuffer.wrap(header);
        byte[] headerBytes = new byte[3];
        if (headerBuf == null) {
            new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffb));
            return;
        }
        headerBuf.get(headerBytes);

        // the 3 header bytes pack two 10-bit coordinates followed by a 4-bit value
        short fx = (short) (((headerBytes[0] & 255) << 2) | ((headerBytes[1] & 255) >> 6));
        // Worked example: header bytes 0x12, 0x34, 0x56 give fx = (0x12 << 2) | (0x34 >> 6) = 72,
        // fy = (0x34 << 4) | (0x56 >> 4) = 837, and the low nibble of the third byte is 6.
        short fy = (short) (((headerBytes[1] & 255 & 63) << 4) | ((headerBytes[2] & 255) >> 4));
        area.point = new Point(fx, fy);
        // Keeps only the low four bits of the third byte, so the value is between 0 and 15.
        area.nibble = (short) (headerBytes[2] & 15);

        area.extra = extra;
        area.stride = stride;

        area.depth = depth;
        area.payload = payload;
        // Dispatch happens only after every field has been copied, so the receiver sees a fully
        // populated ContextHost.
        ItemParser.dispatch(area);
    }

    @Override
    public short chunkId() {
        // Fixed identifier that this reader reports for the chunk type it handles.
        return 2524;
    }

    @Override
    public StatsEntry parse(ByteBuffer payload) {
        // Passes this reader together with the buffer to ProtocolUtils.parse and returns whatever
        // StatsEntry that call produces.
        return ProtocolUtils.parse(this, payload);
    }
}
