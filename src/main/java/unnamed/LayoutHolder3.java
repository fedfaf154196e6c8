/*
 * Base holder that pairs an integer id with a RelativeLayout, which subclasses fill in through
 * bind.
 */
package unnamed;

import android.widget.RelativeLayout;

public abstract class LayoutHolder3 {

    public int id;
    public RelativeLayout layout;

    public LayoutHolder3(int id) {
        this.id = id;
    }

    public abstract void bind(RelativeLayout parent);
}
