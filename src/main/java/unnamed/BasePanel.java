package unnamed;

/** TODO */
public class BasePanel {
    public void refresh() {
    }

    public void clear() {
    }

}
