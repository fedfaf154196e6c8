package unnamed;

/**
 * A map's lightmaps from its GND: one texture per lightmap (the shadow bytes as alpha, the RGB
 * bytes as colour), packed by name into the map's texture packer, drawn over the ground chunks.
 * colors holds u, v and atlas layer of each name once MapLoader has bound them.
 */
public class LightData {
    public byte[][] lightmap;
    public String[] names;
    public float[] colors;
    public GroundChunk[] frames;
    public short[] lightIndices;
    public int width;
    public int height;

    public LightData(TileRenderer tiles, BufferSource gnd, SpriteData terrain, TexturePacker packer,
                     int progressStart, int progressSpan, boolean headless) {
        this.width = gnd.lightmapWidth;
        this.height = gnd.lightmapHeight;
        this.lightmap = gnd.lightmaps == null || gnd.lightmaps.length == 0 ? null : gnd.lightmaps;
        int count = this.lightmap == null ? 0 : this.lightmap.length;
        this.names = new String[count];
        for (int i = 0; i < count; i++) {
            this.names[i] = "lightmap\\" + i;
        }
        this.frames = tiles.chunks != null ? tiles.chunks : new GroundChunk[0];
        this.lightIndices = gnd.indices;
        GameContext.progress.report(progressStart + progressSpan);
    }

    /**
     * Adds every lightmap to the packer under its name: the first width × height bytes are the
     * shadow (alpha), the next three times as many the RGB colour of each texel.
     */
    public void bind(TexturePacker packer) {
        int texels = this.width * this.height;
        for (int i = 0; i < this.names.length; i++) {
            byte[] data = this.lightmap[i];
            byte[] alphas = new byte[texels];
            int[] colors = new int[texels];
            for (int t = 0; t < texels; t++) {
                alphas[t] = data[t];
                int r = data[texels + t * 3] & 255;
                int g = data[texels + t * 3 + 1] & 255;
                int b = data[texels + t * 3 + 2] & 255;
                colors[t] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
            packer.addTexture(colors, alphas, 0, 0, this.names[i]);
        }
    }
}
