package unnamed;

public class FontTableHeader {
    public short version;
    public int tableSize;
    public int checksum;
    public UnitType unitType;
    public short entryCount;
    public short flags;

    public int offset;
    public int dataOffset2;
    public String fontName;
    public boolean loaded = false;
    /** The unit the header was last set for, and the size the packets set. */
    public int fontIndex;
    public short fontWidth;
    public short fontHeight;
    public int glyphCount;

    /**
     * The source argument is not used, so every field starts at its Java default.
     */
    public FontTableHeader(FontTableSource source) {}
}
