package unnamed;

/**
 * A position key frame of an RSM model: the frame it applies at and the position (x, y, z).
 */
public class PosKeyframe {
    public final DecodeState owner;
    public int frameId;
    public float[] position;

    public PosKeyframe(DecodeState owner) {
        this.owner = owner;
    }

    public PosKeyframe(DecodeState owner, float[] position) {
        this.owner = owner;
        this.position = position;
    }
}
