package unnamed;

public class SpriteBank {
    /**
     * Starts as an empty array rather than null, so callers can loop over it straight away.
     */
    public GroundChunk[] chunks = new GroundChunk[0];
    public int count;

    public SpriteBank(SceneDrawState s) {
    }
}
