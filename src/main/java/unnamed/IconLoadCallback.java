package unnamed;

/** TODO */
public class IconLoadCallback {
    public IconLoadCallback(OverheadBox p0) {
    }

    public IconLoadCallback() {
    }

}
