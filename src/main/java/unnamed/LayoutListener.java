package unnamed;

/**
 * Named only by the obfuscator's decoy branches; it keeps what it was last given.
 */
public class LayoutListener {
    public int calls;

    public void onGlobalLayout() {
        this.calls++;
    }
}
