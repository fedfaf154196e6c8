package unnamed;

/**
 * Where one texture sits in the packer's atlas: its layer (page), its corner (x as low/u/atlasX,
 * y as mid/v/atlasY), its size and its palette slot (z). The texels are copied into the layer
 * when the entry is made.
 */
public class TextureEntry {
    public final TexturePacker packer;
    public final String name;
    public String key;
    public int page;
    public int layer;
    public int atlasPage;
    public int low;
    public int mid;
    public int u;
    public int v;
    public int atlasX;
    public int atlasY;
    public int width;
    public int height;
    public float z;
    public int index;
    public int refCount = 1;
    public int[] palette;

    public TextureEntry(TexturePacker packer, byte[] indices, byte layer, short x, short y, short width, short height, String name, int paletteIndex) {
        this.packer = packer;
        this.name = name;
        this.page = this.layer = this.atlasPage = layer;
        this.low = this.u = this.atlasX = x;
        this.mid = this.v = this.atlasY = y;
        this.width = width;
        this.height = height;
        this.index = paletteIndex;
        this.z = paletteIndex;
        packer.layers[layer].write(indices, x, y, width, height, paletteIndex);
    }

    /**
     * Texture coordinates of the quad's four corners (top left, bottom left, top right, bottom
     * right), each as u, v, layer, palette slot.
     */
    public float[] getUvs() {
        float x0 = atlasX;
        float y0 = atlasY;
        float x1 = atlasX + width;
        float y1 = atlasY + height;
        return new float[]{
                x0, y0, page, z,
                x0, y1, page, z,
                x1, y0, page, z,
                x1, y1, page, z};
    }
}
