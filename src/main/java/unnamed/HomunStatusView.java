package unnamed;

/** TODO */
public class HomunStatusView {
    public void refresh() {
    }

}
