/*
 * Readiness flag for a view host, false from construction until apply sets it; the no-argument
 * constructor leaves the host null.
 */
package unnamed;

public class ViewState {

    public final ViewHost host;
    public int index;
    public boolean ready;

    public ViewState(ViewHost host) {
        this.host = host;
        this.ready = false;
    }

    public ViewState() {
        this(null);
    }

    /** Marks the state ready. */
    public void apply() {
        this.ready = true;
    }

}
