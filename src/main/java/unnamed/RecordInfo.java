package unnamed;

/**
 * One signboard of the signboard table: where it stands (map, cell x and y), its text, the icon
 * it shows (kind) and the text colour. The text is read as both name and label, the icon as both
 * kind and iconId; the constructor sets both names.
 */
public class RecordInfo {
    public String map;
    public int x;
    public int y;
    /** How far above its cell the signboard's box stands on screen, in pixels; 0 unless set. */
    public int offsetY;
    public String name;
    public String label;
    public String path;
    public int kind;
    public int iconId;
    public int color;

    public RecordInfo(String map, int x, int y, int kind, String text, String path, int color) {
        this.map = map;
        this.x = x;
        this.y = y;
        this.kind = this.iconId = kind;
        this.name = this.label = text;
        this.path = path;
        this.color = color;
    }
}
