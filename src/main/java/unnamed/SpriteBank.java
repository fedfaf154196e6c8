package unnamed;

public class SpriteBank {
    /**
     * Starts as an empty array rather than null, so callers can loop over it straight away.
     */
    public GroundChunk[] chunks = new GroundChunk[0];
    public int count;
    /** The indices of the chunks the bank draws, when it is built from a map's index list. */
    public short[] indices;

    public SpriteBank(SceneDrawState s) {
    }
}
