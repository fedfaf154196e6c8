package unnamed;

/**
 * The frames of an effect texture, and the raw configuration bytes they were read from.
 */
public class ConfigHolder {
    public ImageFrame[] images = new ImageFrame[0];
    /** The same actions, under the names the sprite code reads them by; set together by setActions. */
    public ImageFrame[] actions = images;
    public ImageFrame[] frames = images;
    public byte[] data;
    public boolean loaded;

    public void fill(byte[] bytes) {
        this.data = bytes;
    }

    public void load() {
        this.loaded = this.data != null;
    }

    public void init() {
        setActions(new ImageFrame[0]);
        this.data = null;
        this.loaded = false;
    }

    /** Publishes the actions under all their names. */
    public void setActions(ImageFrame[] actions) {
        this.images = this.actions = this.frames = actions;
    }

    public void check() {
        if (this.images == null) init();
    }

    public void fail() {
        this.loaded = false;
    }

    public void fail(byte[] bytes) {
        this.data = bytes;
        this.loaded = false;
    }
}
