package unnamed;

/**
 * The frames of an effect texture, and the raw configuration bytes they were read from.
 */
public class ConfigHolder {
    public ImageFrame[] images = new ImageFrame[0];
    public byte[] data;
    public boolean loaded;

    public void fill(byte[] bytes) {
        this.data = bytes;
    }

    public void load() {
        this.loaded = this.data != null;
    }

    public void init() {
        this.images = new ImageFrame[0];
        this.data = null;
        this.loaded = false;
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
