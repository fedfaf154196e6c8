package unnamed;

/** TODO */
public class BaseUnit {
    public int[] frames;
    public EffectTexture effect;
    public int[] directions;

    public void sync(int p0) {
    }

    public void fail(int p0) {
    }

    public int frameAt(int p0, int p1) {
        return 0;
    }

    public int sequence(int p0) {
        return 0;
    }

    public void setState(int p0) {
    }

    public void report(int p0) {
    }

    public void init(int p0, int p1) {
    }

    public void reportOffset(int p0, int p1) {
    }

    public void adjust(int p0, int p1) {
    }

    public void scale(int p0) {
    }

    public void init(int p0) {
    }

    /** Puts the texture in every slot of the array. */
    public void fill(EffectTexture texture, EffectTexture[] textures) {
        java.util.Arrays.fill(textures, texture);
    }

}
