package unnamed;

/**
 * Checks whether two bytes match and notes that it was told to release or trigger.
 */
public class TargetGuard {
    public boolean released;
    public boolean triggered;

    public boolean check(byte a, byte b) {
        return a == b;
    }

    public void release() {
        released = true;
    }

    public void trigger() {
        triggered = true;
    }
}
