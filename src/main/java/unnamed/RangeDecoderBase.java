package unnamed;

/** TODO */
public class RangeDecoderBase {
    public int range;
    public int code;

    public boolean decodeBit(short[] p0, int p1) {
        return false;
    }

    public int decodeBitTree(short[] p0) {
        return 0;
    }

    public int reverseBitTree(short[] p0) {
        return 0;
    }

    public void normalize() {
    }

}
