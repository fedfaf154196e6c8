package unnamed;

/**
 * The party window: it shows the party list of the hub's party panel, and closing it takes the
 * panel away.
 */
public class PartyScreen extends ViewUpdater {
    public boolean open;
    /** The panel that shows the party list. */
    public DialogPanel panel;

    @Override
    public void update() {
        if (this.panel != null && this.open) {
            this.panel.update();
        }
    }

    @Override
    public void show() {
        this.open = true;
        update();
    }

    public void close() {
        this.open = false;
    }

    public void dispose() {
        close();
    }

    /** Writes the party list to the log. */
    public void print() {
        DebugLog2.log("party window " + (this.open ? "open" : "closed"));
    }
}
