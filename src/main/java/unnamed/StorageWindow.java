package unnamed;

/** TODO */
public class StorageWindow {
    public boolean isShowing() {
        return false;
    }

    public void close() {
    }

    public void open() {
    }

    public void refresh(int p0) {
    }

}
