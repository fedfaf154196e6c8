package unnamed;

/**
 * A guild member as the member list shows it: account and character ids, hair style and color,
 * sex, class, level, exp paid, online state, position and name; with the look the preview sprite
 * is drawn from (class image, head, palette, count) and where the member stands.
 */
public class SpriteDef {
    public final GuildInfo guild;
    public int id;
    public int key;
    public int width;
    public int height;
    public SpriteType type;
    public int layer;
    public int flags;
    public int extra;
    public boolean visible;
    public int amount;
    public String name;

    public int imageId;
    public short x;
    public short y;
    public int frame;
    public int count;
    public int direction;

    public SpriteDef(GuildInfo guild) {
        this.guild = guild;
    }
}
