package unnamed;

/**
 * Toggles a panel open or shut, keeping the panel and state it was told of.
 */
public class PanelToggle {
    public byte panel;
    public byte state;
    public boolean open;

    public void toggle(byte panel, byte state) {
        this.panel = panel;
        this.state = state;
        open = !open;
    }
}
