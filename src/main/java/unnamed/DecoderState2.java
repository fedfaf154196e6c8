package unnamed;

public class DecoderState2 {

    public int pos;
    public int count;
    public int total;
    public int limit;
    public int offset;
    public long stamp;
    public int index;
    public EntryCache entries;
    public int seq;
    public short width;
    public short code;
    public byte mode;
    public short level;
    public short kind;
    public short rank;
    public int length;
    public short tag;

    public FontTableHeader header;

    public int depth;
    public short flags;
    public short extra;
    public short sub;
    public short step;

    /**
     * Only seq, depth, header and entries are set here. Depth starts at 1, and every other numeric
     * field keeps zero.
     */
    public DecoderState2(ActorState owner) {
        this.seq = 0;
        this.header = new FontTableHeader(owner);
        this.depth = 1;
        this.entries = new EntryCache(owner);
    }

}
