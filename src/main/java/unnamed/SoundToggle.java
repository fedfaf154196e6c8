package unnamed;

/**
 * Holds whether sound is on.
 */
public class SoundToggle {
    public boolean on;

    public void toggle(boolean on) {
        this.on = on;
    }
}
