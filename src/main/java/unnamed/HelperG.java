package unnamed;

/**
 * A helper screen that can be shown or hidden; counts the calls made on it.
 */
public class HelperG {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void clear() {
        count++;
    }

    public void guard() {
        count++;
    }

    public void help() {
        count++;
    }

    public void initState() {
        count++;
    }

    public boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
