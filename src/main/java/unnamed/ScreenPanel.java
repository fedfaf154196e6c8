package unnamed;

/** TODO */
public class ScreenPanel {
    public void show() {
    }

}
