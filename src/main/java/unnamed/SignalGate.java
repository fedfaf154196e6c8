package unnamed;

/**
 * Notes that it was told to open.
 */
public class SignalGate {
    public boolean open;

    public void open() {
        open = true;
    }
}
