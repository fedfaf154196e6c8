package unnamed;

import android.graphics.PointF;
import android.view.View;

/**
 * A window dragged by touch: position is the last raw touch point, and moveTo centres the view's
 * top edge on it.
 */
public class DragHost {
    public View view;
    public PointF position = new PointF();

    public DragHost(View view) {
        this.view = view;
    }

    public void moveTo() {
        View parent = (View) view.getParent();
        int[] origin = new int[2];
        if (parent != null) {
            parent.getLocationOnScreen(origin);
        }
        view.setX(position.x - origin[0] - view.getWidth() / 2f);
        view.setY(position.y - origin[1]);
    }
}
