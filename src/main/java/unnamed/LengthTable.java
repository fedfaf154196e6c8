package unnamed;

/**
 * One mesh of an RSM model: its own and its parent's name (40 bytes each), the model textures it
 * uses, its position, rotation and translation key frames, its vertices (x, y, z), texture
 * coordinates and triangles. owner and info are the model being read.
 */
public class LengthTable {
    public final DecodeState owner;
    public final DecodeState info;
    public byte[] nameBytes = new byte[40];
    public byte[] parentNameBytes = new byte[40];
    public int[] textureIndices;
    public PosKeyframe[] posFrames;
    public PathData[] pathFrames;
    public RotationKeyFrame[] rotationFrames;
    public float[] vertices;
    public Vec2[] texCoords;
    public ShortTable[] faces;

    public LengthTable(DecodeState owner) {
        this.owner = owner;
        this.info = owner;
    }
}
