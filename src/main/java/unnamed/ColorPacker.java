package unnamed;

/**
 * Packs ARGB colours into RGBA bytes.
 */
public class ColorPacker {
    public byte[] pack(int[] colors) {
        byte[] out = new byte[colors.length * 4];
        for (int i = 0; i < colors.length; i++) {
            int c = colors[i];
            out[i * 4] = (byte) (c >> 16);
            out[i * 4 + 1] = (byte) (c >> 8);
            out[i * 4 + 2] = (byte) c;
            out[i * 4 + 3] = (byte) (c >>> 24);
        }
        return out;
    }
}
