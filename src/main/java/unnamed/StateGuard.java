package unnamed;

/**
 * Notes that it was told to check or trigger.
 */
public class StateGuard {
    public boolean checked;
    public int code;
    public boolean triggered;

    public void check() {
        checked = true;
    }

    public void trigger(int code) {
        this.code = code;
        triggered = true;
    }
}
