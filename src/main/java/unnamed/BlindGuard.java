package unnamed;

/**
 * Notes that it was told to trigger.
 */
public class BlindGuard {
    public int code;
    public boolean triggered;

    public void trigger(int code) {
        this.code = code;
        triggered = true;
    }
}
