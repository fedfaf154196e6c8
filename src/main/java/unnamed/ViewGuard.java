package unnamed;

/**
 * Notes that it was told to check, handle or trigger.
 */
public class ViewGuard {
    public int code;
    public boolean checked;
    public boolean handled;
    public boolean triggered;

    public void check(int code) {
        this.code = code;
        checked = true;
    }

    public void handle() {
        handled = true;
    }

    public void trigger() {
        triggered = true;
    }
}
