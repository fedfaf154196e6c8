package unnamed;

/**
 * Notes that it was told to handle.
 */
public class NullBattleHandler {
    public boolean handled;

    public void handle() {
        handled = true;
    }
}
