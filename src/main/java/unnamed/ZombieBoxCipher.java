package unnamed;

/**
 * Zeroes its state when told to clear.
 */
public class ZombieBoxCipher {
    public int state;

    public void clear() {
        state = 0;
    }
}
