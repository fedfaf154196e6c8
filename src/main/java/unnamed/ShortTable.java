package unnamed;

import java.nio.ByteBuffer;

/**
 * One triangle of an RSM mesh: its three vertex and three texture coordinate indices, the model
 * texture it is drawn with (-1 when the mesh's texture index is out of range, so it is skipped),
 * whether it is two-sided and, from version 1.2, its smoothing group.
 */
public class ShortTable {
    public short[] vertexIndices = new short[3];
    public short[] uvIndices = new short[3];
    public int textureId;
    public int twoSide;
    public int smoothGroup;

    public ShortTable(LengthTable mesh, ByteBuffer buffer, int[] textureIndices) {
        for (int j = 0; j < 3; j++) {
            vertexIndices[j] = buffer.getShort();
        }
        for (int j = 0; j < 3; j++) {
            uvIndices[j] = buffer.getShort();
        }
        int local = buffer.getShort() & 0xFFFF;
        textureId = textureIndices != null && local < textureIndices.length ? textureIndices[local] : -1;
        buffer.getShort();
        twoSide = buffer.getInt();
        if (mesh.owner.version >= 1.2) {
            smoothGroup = buffer.getInt();
        }
    }
}
