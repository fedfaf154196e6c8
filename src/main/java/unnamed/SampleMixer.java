package unnamed;

/**
 * Counts its mixes.
 */
public class SampleMixer {
    public int mixes;

    public void mix() {
        mixes++;
    }
}
