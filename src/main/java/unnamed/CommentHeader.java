package unnamed;

/**
 * A RAR Unix owner sub-block: the sizes of the owner and group names, then the two names.
 */
public class CommentHeader extends BlockHeader2 {
    public final byte[] data;
    public String owner;
    public String group;

    public CommentHeader(BlockHeader2 header, byte[] data) {
        super(header);
        this.data = data;
    }

    /** Reads the two names. */
    public void parse() {
        int ownerSize = StringTable.readShort(this.data, 0) & 0xffff;
        int groupSize = StringTable.readShort(this.data, 2) & 0xffff;
        ownerSize = Math.min(ownerSize, this.data.length - 4);
        groupSize = Math.max(0, Math.min(groupSize, this.data.length - 4 - ownerSize));
        this.owner = new String(this.data, 4, ownerSize, AppContext.CHARSET);
        this.group = new String(this.data, 4 + ownerSize, groupSize, AppContext.CHARSET);
    }
}
