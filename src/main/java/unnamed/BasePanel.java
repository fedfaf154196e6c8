package unnamed;

import java.util.ArrayList;

/**
 * A panel of rows: refresh marks them drawn, clear empties them.
 */
public class BasePanel {
    public final ArrayList<Object> rows = new ArrayList<Object>();
    public boolean drawn;

    public void refresh() {
        this.drawn = true;
    }

    public void clear() {
        this.rows.clear();
        this.drawn = false;
    }
}
