package unnamed;

/**
 * Notes that it was told to fire.
 */
public class HaltSignal {
    public boolean fired;

    public void fire() {
        fired = true;
    }
}
