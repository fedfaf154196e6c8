package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a GND file (the map's ground): size and scale, texture names, lightmaps, the tile
 * surfaces and one cube (four heights and its top, east and south surfaces) per cell. The header
 * values are read through gndHeader, which is this reader.
 */
public class BufferSource {
    public final BufferSource gndHeader = this;
    public int version;
    public int width;
    public int height;
    public float scale;
    public byte[][] textureNameBytes;
    public PathSegmentList paths;
    public int lightmapWidth;
    public int lightmapHeight;
    public int lightmapCells;
    public byte[][] lightmaps;
    public GndFile gndData;
    public GndTile[] tiles;
    public BufferRecord[] records;
    public short[] indices;
    public int indexCount;
    public int vertexCount;
    public int code;

    public BufferSource() {
    }

    public void read(PcmReader reader, RswParser rsw, Object settings) throws IOException {
        InputStream in = (InputStream) reader.source;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            out.write(chunk, 0, n);
        }
        ByteBuffer buf = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        byte[] magic = new byte[4];
        buf.get(magic);
        if (magic[0] != 'G' || magic[1] != 'R' || magic[2] != 'G' || magic[3] != 'N') {
            throw new IOException("Invalid GND magic");
        }
        version = (buf.get() << 8) | buf.get();
        width = buf.getInt();
        height = buf.getInt();
        scale = buf.getFloat();
        int textureCount = buf.getInt();
        int nameLength = buf.getInt();
        textureNameBytes = new byte[textureCount][nameLength];
        for (int i = 0; i < textureCount; i++) {
            buf.get(textureNameBytes[i]);
        }
        paths = new PathSegmentList(this);
        int lightmapCount = buf.getInt();
        lightmapWidth = buf.getInt();
        lightmapHeight = buf.getInt();
        lightmapCells = buf.getInt();
        int lightmapSize = lightmapWidth * lightmapHeight * 4;
        lightmaps = new byte[lightmapCount][lightmapSize];
        for (int i = 0; i < lightmapCount; i++) {
            buf.get(lightmaps[i]);
        }
        gndData = new GndFile();
        int tileCount = buf.getInt();
        tiles = new GndTile[tileCount];
        for (int i = 0; i < tileCount; i++) {
            tiles[i] = new GndTile(gndData, buf);
        }
        records = new BufferRecord[width * height];
        for (int i = 0; i < records.length; i++) {
            records[i] = new BufferRecord(this, buf);
        }
        // Each surface is a quad: four vertices and six indices.
        vertexCount = tileCount * 4;
        indexCount = tileCount * 6;
        indices = new short[indexCount];
        for (int i = 0; i < tileCount; i++) {
            int v = i * 4;
            int k = i * 6;
            indices[k] = (short) v;
            indices[k + 1] = (short) (v + 1);
            indices[k + 2] = (short) (v + 2);
            indices[k + 3] = (short) (v + 2);
            indices[k + 4] = (short) (v + 1);
            indices[k + 5] = (short) (v + 3);
        }
    }

    public void log(int a, int b) {
        code = a + b;
    }

    public void reset() {
        records = null;
        tiles = null;
    }

    public void read(int a, int b) {
        code = a * b;
    }
}
