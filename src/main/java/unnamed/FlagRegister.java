package unnamed;

/**
 * Holds flags as bits of one int.
 */
public class FlagRegister {
    public int flags;

    public void setFlag(int bit, boolean on) {
        if (on) {
            flags |= 1 << bit;
        } else {
            flags &= ~(1 << bit);
        }
    }
}
