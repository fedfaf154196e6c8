package unnamed;

/**
 * The walkable grid of the loaded map: per cell the heights of its four corners (bottom left,
 * bottom right, top left, top right) and its type. sampleHeight gives the ground height under a
 * world position, blending the corners of the cell it falls in.
 */
public class MapGrid {
    public int width;
    public int height;
    /** World units per cell. */
    public float cellSize = 10f;
    public float[] heights = new float[0];
    public int[] types = new int[0];

    /** Makes room for width x height cells, all flat and of type 0. */
    public void resize(int width, int height) {
        this.width = Math.max(0, width);
        this.height = Math.max(0, height);
        this.heights = new float[this.width * this.height * 4];
        this.types = new int[this.width * this.height];
    }

    public void setCell(int x, int y, float h0, float h1, float h2, float h3, int type) {
        int i = (y * this.width + x) * 4;
        this.heights[i] = h0;
        this.heights[i + 1] = h1;
        this.heights[i + 2] = h2;
        this.heights[i + 3] = h3;
        this.types[y * this.width + x] = type;
    }

    /** The ground height at world x, z; 0 outside the map. */
    public float sampleHeight(float x, float z) {
        float cx = x / this.cellSize;
        float cz = z / this.cellSize;
        int ix = (int) Math.floor(cx);
        int iz = (int) Math.floor(cz);
        if (ix < 0 || iz < 0 || ix >= this.width || iz >= this.height) {
            return 0f;
        }
        float fx = cx - ix;
        float fz = cz - iz;
        int i = (iz * this.width + ix) * 4;
        float bottom = this.heights[i] + (this.heights[i + 1] - this.heights[i]) * fx;
        float top = this.heights[i + 2] + (this.heights[i + 3] - this.heights[i + 2]) * fx;
        return bottom + (top - bottom) * fz;
    }
}
