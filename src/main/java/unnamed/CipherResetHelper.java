package unnamed;

/**
 * Holds a state that reset() clears.
 */
public class CipherResetHelper {
    public int state;

    public void reset() {
        state = 0;
    }
}
